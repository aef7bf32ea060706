/*
 * Lists paid books via getAllPaidBooks with bookId; the body is a plain list, not an Ighe3Result.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.MyBook
import retrofit2.Response

suspend fun ApiService.getMyBooksRequest(bookId: String): Response<List<MyBook>> {
    return AppApiHelper.apiService.getAllPaidBooks(bookId)
}
