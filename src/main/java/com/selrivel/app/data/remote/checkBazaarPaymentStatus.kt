/*
 * Verifies a payment by sending the JSON, converted with toBody, to verifyPayment, yielding an
 * InitPayment.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.data.model.InitPayment
import com.selrivel.app.extentions.toBody
import retrofit2.Response

suspend fun ApiService.checkBazaarPaymentStatusRequest(json: JsonObject): Response<InitPayment> =
    AppApiHelper.apiService.verifyPayment(json.toBody())
