/*
 * Requests one page of an author's followers; arguments are passed by name, so getFollowers'
 * parameter order does not matter here.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Ighe3Result
import retrofit2.Response

suspend fun ApiService.getFollowersRequest(authorId: String, filters: String?, page: Int): Response<Ighe3Result<List<Author>>> {
    return AppApiHelper.apiService.getFollowers(
        authorId = authorId,
        filters = filters,
        page = page,
    )
}
