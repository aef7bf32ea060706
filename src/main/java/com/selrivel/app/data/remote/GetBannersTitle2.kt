/*
 * Suspending wrapper forwarding to getBannerTitle2 on the shared AppApiHelper.apiService instance.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.getBannersTitle2Request() = AppApiHelper.apiService.getBannerTitle2()
