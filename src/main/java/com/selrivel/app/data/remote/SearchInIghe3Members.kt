package com.selrivel.app.data.remote

/**
 * Searches the members for the given text.
 */
suspend fun ApiService.searchInIghe3MembersRequest(query: String) =
    AppApiHelper.apiService.searchInIghe3Members(query)
