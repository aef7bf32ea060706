package com.selrivel.app.data.remote

/**
 * Return type is inferred, so it changes when the service declaration changes.
 */
internal suspend fun getBannersTitle1() = AppApiHelper.apiService.getBannerTitle1()
