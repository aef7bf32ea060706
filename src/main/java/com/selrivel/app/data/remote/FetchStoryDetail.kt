/*
 * Fetches one Story by storyId through AppApiHelper.apiService, ignoring the receiver.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Story

suspend fun ApiService.getStoryDetailRequest(storyId: String): retrofit2.Response<Story> {
    return AppApiHelper.apiService.getStoryDetail(storyId)
}
