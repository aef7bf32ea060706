/*
 * Deletes a voucher by order id, returning the server's Ighe3Message response.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Ighe3Message
import retrofit2.Response

suspend fun ApiService.deleteVoucherRequest(orderId: String): Response<Ighe3Message> =
    AppApiHelper.apiService.deleteVoucher(orderId)
