package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

/**
 * The purchase JSON is sent unchanged as the body, converted through toBody.
 */
private suspend fun verifyInAppPurchase(json: JsonObject) =
    AppApiHelper.apiService.verifyInAppPurchase(json.toBody())
