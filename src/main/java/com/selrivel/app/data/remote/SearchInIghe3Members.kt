package com.selrivel.app.data.remote

/**
 * Takes no input; the query argument is always the same constant string.
 */
suspend fun ApiService.searchInIghe3MembersRequest() =
    AppApiHelper.apiService.searchInIghe3Members("")
