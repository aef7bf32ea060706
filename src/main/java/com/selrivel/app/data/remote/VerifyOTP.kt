package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

/**
 * Shares veriftyOTP with verifyEmail, so changing that method affects both.
 */
suspend fun ApiService.verifyOTPRequest(json: JsonObject) = AppApiHelper.apiService.veriftyOTP(json.toBody())
