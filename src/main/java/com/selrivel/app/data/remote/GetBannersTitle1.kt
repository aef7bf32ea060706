/*
 * Suspending wrapper forwarding to getBannerTitle1 on the shared AppApiHelper.apiService instance.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.getBannersTitle1Request() = AppApiHelper.apiService.getBannerTitle1()
