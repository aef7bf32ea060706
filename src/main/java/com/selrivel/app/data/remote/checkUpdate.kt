/*
 * Sends the JSON to checkUpdate; HTTP error statuses come back inside Response, not thrown.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.data.model.Version
import com.selrivel.app.extentions.toBody
import retrofit2.Response

suspend fun ApiService.checkUpdateRequest(json: JsonObject): Response<Version> = AppApiHelper.apiService.checkUpdate(json.toBody())
