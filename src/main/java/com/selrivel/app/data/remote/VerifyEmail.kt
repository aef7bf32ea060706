package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

/**
 * Calls veriftyOTP, the same service method that verifyOTP uses.
 */
suspend fun ApiService.verifyEmailRequest(json: JsonObject) =
    AppApiHelper.apiService.veriftyOTP(json.toBody())
