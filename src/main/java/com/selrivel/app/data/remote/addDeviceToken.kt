/*
 * Sends a device token payload, converted with toBody, through AppApiHelper.apiService rather than
 * the receiver.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun ApiService.addDeviceTokenRequest(json: JsonObject): Response<ResponseBody> = AppApiHelper.apiService.addDeviceToken(
    json.toBody()
)
