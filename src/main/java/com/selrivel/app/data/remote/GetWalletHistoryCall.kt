/*
 * Fetches wallet history; callers get the raw Retrofit Response and must check its success
 * themselves.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.WalletHistory
import retrofit2.Response

suspend fun ApiService.getWalletHistoryRequest(): Response<Ighe3Result<List<WalletHistory>>> =
    AppApiHelper.apiService.getWalletHistory()
