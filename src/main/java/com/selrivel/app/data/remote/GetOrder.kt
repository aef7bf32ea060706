/*
 * Fetches one order by orderId, typed with the same CreateOrder model.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.CreateOrder
import retrofit2.Response

suspend fun ApiService.getOrderRequest(orderId: String): Response<CreateOrder> {
    return AppApiHelper.apiService.getOrder(orderId)
}
