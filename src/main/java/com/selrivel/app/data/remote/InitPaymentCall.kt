/*
 * Starts a payment: toBody turns the Gson JsonObject into the request body, and the reply is
 * InitPayment.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.extentions.toBody
import retrofit2.Response

suspend fun ApiService.initPaymentRequest(json: JsonObject): Response<InitPayment> =
    AppApiHelper.apiService.initPayment(json.toBody())
