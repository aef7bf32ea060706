/*
 * Passes the story id unchanged to ApiService.viewStory.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.viewStoryRequest(storyId: String) = viewStory(storyId)
