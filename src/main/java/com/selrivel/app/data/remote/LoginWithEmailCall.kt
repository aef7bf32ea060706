/*
 * Sends the JsonObject through toBody for email login; the Void response offers only status and
 * headers.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody
import retrofit2.Response

suspend fun ApiService.loginWithEmailRequest(json: JsonObject): Response<Void> =
    AppApiHelper.apiService.login(json.toBody())
