/*
 * Redeems a voucher for the given order id, sending the JsonObject as the body and receiving an
 * Ighe3Message.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.data.model.Ighe3Message
import com.selrivel.app.extentions.toBody
import retrofit2.Response

suspend fun ApiService.redeemVoucherRequest(orderId: String, json: JsonObject): Response<Ighe3Message> =
    AppApiHelper.apiService.redeemVoucher(orderId, json.toBody())
