/*
 * Creates an order from the JSON body via AppApiHelper.apiService; the receiver ApiService is
 * never used.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.data.model.CreateOrder
import com.selrivel.app.extentions.toBody
import retrofit2.Response

suspend fun ApiService.createOrderRequest(json: JsonObject): Response<CreateOrder> =
    AppApiHelper.apiService.createOrder(json.toBody())
