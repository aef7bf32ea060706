/*
 * Fetches a StoryContent for storyId through AppApiHelper.apiService, ignoring the receiver.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.StoryContent

suspend fun ApiService.getStoryContentRequest(storyId: String): retrofit2.Response<StoryContent> {
    return AppApiHelper.apiService.getStoryContent(storyId)
}
