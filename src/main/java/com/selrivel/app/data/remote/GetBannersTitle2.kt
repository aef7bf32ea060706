package com.selrivel.app.data.remote

/**
 * Internal, so only code in this module can request this banner set.
 */
internal suspend fun getBannersTitle2() = AppApiHelper.apiService.getBannerTitle2()
