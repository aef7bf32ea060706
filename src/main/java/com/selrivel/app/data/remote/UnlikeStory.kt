package com.selrivel.app.data.remote

/**
 * There is no try/catch, so exceptions from the service reach the caller.
 */
private suspend fun unlikeStory(storyId: String) =
    AppApiHelper.apiService.unlikeStory(storyId)
