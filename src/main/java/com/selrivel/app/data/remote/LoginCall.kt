/*
 * Sends a login JsonObject as the body; the Void response yields only status and headers.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody
import retrofit2.Response

suspend fun ApiService.loginRequest(json: JsonObject): Response<Void> =
    AppApiHelper.apiService.login(json.toBody())
