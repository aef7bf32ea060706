/*
 * Searches stories through AppApiHelper.apiService.
 */
package com.selrivel.app.data.remote

/**
 * The text is always sent along with the fixed strings "1" and "10".
 */
suspend fun ApiService.searchStoryRequest(text: String) =
    AppApiHelper.apiService.storySearch(text, "1", "10")
