/*
 * Fetches friends as authors, forwarding the optional search query unchanged to getFriends.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Ighe3Result
import retrofit2.Response

suspend fun ApiService.getFriendsRequest(searchQuery: String?): Response<Ighe3Result<List<Author>>> {
    return AppApiHelper.apiService.getFriends(
        searchQuery,
    )
}
