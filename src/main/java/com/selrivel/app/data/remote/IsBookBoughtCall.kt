/*
 * Asks whether the book with the given id is bought, returning an isBookBought model.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.isBookBought
import retrofit2.Response

suspend fun ApiService.isBookBoughtRequest(bookId: String): Response<isBookBought> =
    AppApiHelper.apiService.isBookBought(bookId)
