package com.selrivel.app.data.remote

/**
 * There is no try/catch, so exceptions from the service reach the caller.
 */
private suspend fun unfollowAuthor(authorId: String) =
    AppApiHelper.apiService.unfollowAuthor(authorId)
