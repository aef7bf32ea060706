package com.selrivel.app.data.remote

/**
 * bookId goes to the service unchanged; nothing here checks for blank or format.
 */
internal suspend fun getBookById(bookId: String) = AppApiHelper.apiService.getBookById(bookId)
