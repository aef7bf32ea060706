/*
 * Suspending wrapper that forwards to getBooks on the shared AppApiHelper.apiService.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.getBooksListRequest() = AppApiHelper.apiService.getBooks()
