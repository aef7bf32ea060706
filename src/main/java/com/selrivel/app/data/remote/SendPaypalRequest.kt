/*
 * Sends a PayPal request body to sendPaypalRequestSub via AppApiHelper.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

suspend fun ApiService.sendPaypalRequestRequest(json: JsonObject) =
    AppApiHelper.apiService.sendPaypalRequestSub(json.toBody())
