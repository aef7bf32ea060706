/*
 * Fetches direct debit banks through AppApiHelper.apiService and returns the Retrofit Response
 * unchanged.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Banks
import retrofit2.Response

suspend fun ApiService.getDirectDebitBanksRequest(): Response<Banks> {
    return AppApiHelper.apiService.getDirectDebitBanks()
}
