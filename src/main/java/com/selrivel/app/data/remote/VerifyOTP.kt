package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

/**
 * Shares verifyOTP with verifyEmail, so changing that method affects both.
 */
suspend fun ApiService.verifyOTPRequest(json: JsonObject) = AppApiHelper.apiService.verifyOTP(json.toBody())
