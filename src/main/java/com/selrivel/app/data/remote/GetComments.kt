/*
 * Suspending wrapper passing storyId unchanged to getComments on AppApiHelper.apiService.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.getCommentsRequest(storyId: String) = AppApiHelper.apiService.getComments(storyId)
