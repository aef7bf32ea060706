/*
 * Refreshes the token by sending the JsonObject as the request body; the response carries an Auth
 * model.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.data.model.Auth
import com.selrivel.app.extentions.toBody
import retrofit2.Response

suspend fun ApiService.refreshTokenRequest(json: JsonObject): Response<Auth> =
    AppApiHelper.apiService.refreshToken(json.toBody())
