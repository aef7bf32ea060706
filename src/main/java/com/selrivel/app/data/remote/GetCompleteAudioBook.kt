package com.selrivel.app.data.remote

/**
 * Both ids are plain Strings, so swapping them at a call site still compiles.
 */
internal suspend fun getCompleteAudioBook(
    accountId: String,
    bookId: String
) = AppApiHelper.apiService.getBookByAccountIdAndBookId(accountId, bookId)
