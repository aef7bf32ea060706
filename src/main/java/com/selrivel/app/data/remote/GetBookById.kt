/*
 * Suspending wrapper passing bookId unchanged to getBookById on AppApiHelper.apiService.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.getBookByIdRequest(bookId: String) = AppApiHelper.apiService.getBookById(bookId)
