/*
 * Suspending wrapper forwarding to getBannerTitle3 on the shared AppApiHelper.apiService instance.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.getBannersTitle3Request() = AppApiHelper.apiService.getBannerTitle3()
