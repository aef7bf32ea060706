/*
 * Fetches stories related to storyId through AppApiHelper.apiService, and a null filter is
 * forwarded as is.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.Story

suspend fun ApiService.getSimilarStoriesRequest(storyId: String, filter: String?): retrofit2.Response<Ighe3Result<List<Story>>> {
    return AppApiHelper.apiService.getSimilarStories(storyId, filter)
}
