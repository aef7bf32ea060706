/*
 * Forwards accountId and bookId, in that order, to getBookByAccountIdAndBookId on
 * AppApiHelper.apiService.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.getCompleteAudioBookRequest(
    accountId: String,
    bookId: String
) = AppApiHelper.apiService.getBookByAccountIdAndBookId(accountId, bookId)
