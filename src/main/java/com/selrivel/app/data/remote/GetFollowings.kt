/*
 * Fetches one page of authors that authorId follows via getFollowing; authorId and filters are
 * positional, so they must match its parameter order.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Ighe3Result
import retrofit2.Response

suspend fun ApiService.getFollowingsRequest(authorId: String, filters: String?, page: Int): Response<Ighe3Result<List<Author>>> {
    return AppApiHelper.apiService.getFollowing(
        authorId,
        filters,
        page = page,
    )
}
