package com.selrivel.app.data.remote

/**
 * Suspends, so call it from a coroutine; its result type follows the service method.
 */
internal suspend fun getAvatars() = AppApiHelper.apiService.getAvatars()
