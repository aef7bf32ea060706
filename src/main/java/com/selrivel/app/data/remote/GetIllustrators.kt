/*
 * Searches illustrators; the optional JsonObject is serialized to a JSON string with toString, and
 * a null object passes null.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.data.model.SearchDto
import retrofit2.Response

suspend fun ApiService.getIllustratorsRequest(searchQuery: String?, json: JsonObject?): Response<SearchDto> {
    return AppApiHelper.apiService.getIllustrators(searchQuery, json?.toString())
}
