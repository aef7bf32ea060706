/*
 * Passes id unchanged to AppApiHelper.apiService.getProfile, and the receiver goes unused.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Profile

suspend fun ApiService.getProfileByIdRequest(id: String): retrofit2.Response<Profile> {
    return AppApiHelper.apiService.getProfile(id)
}
