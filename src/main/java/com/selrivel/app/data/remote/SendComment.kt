/*
 * Sends a story comment through the shared AppApiHelper service.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

/**
 * The json is converted with toBody before the call.
 */
suspend fun ApiService.sendCommentRequest(storyId: String, json: JsonObject) =
    AppApiHelper.apiService.sendComment(storyId, json.toBody())
