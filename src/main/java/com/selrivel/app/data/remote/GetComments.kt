package com.selrivel.app.data.remote

/**
 * storyId is not checked, so an empty id still reaches the service.
 */
internal suspend fun getComments(storyId: String) = AppApiHelper.apiService.getComments(storyId)
