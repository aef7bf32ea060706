package com.selrivel.app.data.remote

import retrofit2.Response

/**
 * errorBody().string() consumes the body, so result's error body can't be reread.
 */
suspend fun safeApiCall(
    call: suspend () -> Response<*>,
    result: Response<*>
): Response<*> =
    AppApiHelper.callRefreshToken(
        AppApiHelper.refresh_token,
        call,
        result.errorBody()?.string() ?: "Something goes wrong"
    )
