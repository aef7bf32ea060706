/*
 * Gallery data comes from the home endpoint: this calls getHome and returns its Home response.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Home
import retrofit2.Response

suspend fun ApiService.getGalleryRequest(): Response<Home> {
    return AppApiHelper.apiService.getHome()
}
