/*
 * Loads an account's favorite stories, passing accountId and the optional filters string straight
 * to getFavorites on AppApiHelper.apiService.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.Story
import retrofit2.Response

suspend fun ApiService.getFavoritesRequest(accountId: String, filters: String?): Response<Ighe3Result<List<Story>>> {
    return AppApiHelper.apiService.getFavorites(
        accountId,
        filters,
    )
}
