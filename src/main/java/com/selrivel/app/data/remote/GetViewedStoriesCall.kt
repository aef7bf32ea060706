/*
 * Fetches viewed stories, returning the raw Retrofit Response that holds an Ighe3Result list of
 * Story.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.Story
import retrofit2.Response

suspend fun ApiService.getViewedStoriesRequest(): Response<Ighe3Result<List<Story>>> =
    AppApiHelper.apiService.getViewedStories()
