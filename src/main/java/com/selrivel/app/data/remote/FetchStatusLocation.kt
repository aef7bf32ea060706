/*
 * Fetches a StatusLocation with no arguments through AppApiHelper.apiService, not through the
 * receiver.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.StatusLocation

suspend fun ApiService.getStatusLocationRequest(): retrofit2.Response<StatusLocation> {
    return AppApiHelper.apiService.getStatusLocation()
}
