/*
 * Loads favorite stories by filters alone, using the one-argument getFavorites overload; filters
 * may be null.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.Story
import retrofit2.Response

suspend fun ApiService.getFavoritesByFiltersRequest(filters: String?): Response<Ighe3Result<List<Story>>> {
    return AppApiHelper.apiService.getFavorites(
        filters,
    )
}
