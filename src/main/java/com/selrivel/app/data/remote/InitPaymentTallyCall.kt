/*
 * Starts a tally payment; toBody turns the JsonObject into the request body, and the reply is
 * InitPayment.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.extentions.toBody
import retrofit2.Response

suspend fun ApiService.initPaymentTallyRequest(json: JsonObject): Response<InitPayment> =
    AppApiHelper.apiService.initPaymentTally(json.toBody())
