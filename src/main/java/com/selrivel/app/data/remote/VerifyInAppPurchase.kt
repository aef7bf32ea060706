/*
 * Sends purchase details, converted with toBody, to verifyInAppPurchase via AppApiHelper.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

suspend fun ApiService.verifyInAppPurchaseRequest(json: JsonObject) =
    AppApiHelper.apiService.verifyInAppPurchase(json.toBody())
