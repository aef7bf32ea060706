/*
 * Likes the story with the given id; the response carries a Story.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Story
import retrofit2.Response

suspend fun ApiService.likeStoryRequest(storyId: String): Response<Story> =
    AppApiHelper.apiService.likeStory(storyId)
