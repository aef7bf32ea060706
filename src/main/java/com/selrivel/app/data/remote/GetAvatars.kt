/*
 * Suspending wrapper that fetches avatars through the shared AppApiHelper.apiService instance, not
 * the receiver.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.getAvatarsRequest() = AppApiHelper.apiService.getAvatars()
