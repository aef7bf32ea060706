/*
 * Forwards a search text to the shared service held by AppApiHelper.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.searchRequest(text: String) = AppApiHelper.apiService.search(text)
