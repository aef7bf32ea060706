package com.selrivel.app.data.remote

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the access token, once there is one, on every request as a bearer Authorization header.
 */
class HeaderInterceptor(private var accessToken: String?) : Interceptor {

    fun updateToken(token: String?) {
        accessToken = token
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = accessToken ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
