package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

/**
 * Calls verifyOTP, the same service method that verifyOTPRequest uses.
 */
suspend fun ApiService.verifyEmailRequest(json: JsonObject) =
    AppApiHelper.apiService.verifyOTP(json.toBody())
