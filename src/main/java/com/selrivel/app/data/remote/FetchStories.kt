/*
 * Fetches a page of stories by forwarding the search text, filters and paging values to
 * AppApiHelper.apiService.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.Story

suspend fun ApiService.getStoriesRequest(searchQuery: String?, filters: String?, prePage: Int, page: Int): retrofit2.Response<Ighe3Result<List<Story>>> {
    // The prePage parameter feeds the perPage argument, and named arguments bind each value to its
    // parameter whatever the declaration order.
    return AppApiHelper.apiService.getStories(
        searchQuery = searchQuery,
        filters = filters,
        perPage = prePage,
        page = page
    )
}
