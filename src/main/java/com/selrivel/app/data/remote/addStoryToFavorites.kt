/*
 * Favorites a story by id through AppApiHelper.apiService, returning the Story response.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Story
import retrofit2.Response

suspend fun ApiService.addStoryToFavoritesRequest(storyId: String): Response<Story> =
    AppApiHelper.apiService.addStoryToFavorites(storyId)
