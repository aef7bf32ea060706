package com.selrivel.app.data.remote

/**
 * Takes no arguments, so every call sends the same request to the service.
 */
internal suspend fun getBannersTitle3() = AppApiHelper.apiService.getBannerTitle3()
