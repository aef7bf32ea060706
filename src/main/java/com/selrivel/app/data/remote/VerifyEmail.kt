package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

/**
 * Calls veriftyOTP, the same service method that verifyOTP uses.
 */
private suspend fun verifyEmail(json: JsonObject) =
    AppApiHelper.apiService.veriftyOTP(json.toBody())
