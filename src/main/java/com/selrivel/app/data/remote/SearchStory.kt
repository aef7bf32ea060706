package com.selrivel.app.data.remote

/**
 * The two trailing arguments are fixed strings, so every call sends identical values.
 */
private suspend fun searchStory(text: String) =
    AppApiHelper.apiService.storySearch(text, "1", "10")
