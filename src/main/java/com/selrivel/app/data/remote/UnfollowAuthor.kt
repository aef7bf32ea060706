/*
 * Unfollows an author by id through the shared AppApiHelper service.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.unfollowAuthorRequest(authorId: String) =
    AppApiHelper.apiService.unfollowAuthor(authorId)
