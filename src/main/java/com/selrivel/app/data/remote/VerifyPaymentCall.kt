/*
 * Turns the JSON object into a request body and passes it to verifyPayment.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

suspend fun ApiService.verifyPaymentRequest(json: JsonObject) = verifyPayment(json.toBody())
