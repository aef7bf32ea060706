/*
 * Unfavorites a story by id; the Void response has no body.
 */
package com.selrivel.app.data.remote

import retrofit2.Response

suspend fun ApiService.deleteStoryFromFavoritesRequest(storyId: String): Response<Void> =
    AppApiHelper.apiService.deleteStoryFromFavorite(storyId)
