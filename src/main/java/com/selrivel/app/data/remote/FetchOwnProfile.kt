/*
 * Delegates to AppApiHelper.apiService.getProfile() with no arguments, and the receiver goes
 * unused.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Profile

suspend fun ApiService.getProfileEmptyRequest(): retrofit2.Response<Profile> {
    return AppApiHelper.apiService.getProfile()
}
