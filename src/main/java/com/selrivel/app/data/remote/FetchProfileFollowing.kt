/*
 * Fetches one page of followed Authors in an Ighe3Result, always through AppApiHelper.apiService
 * rather than the receiver.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Ighe3Result

suspend fun ApiService.getProfileFollowingRequest(page: Int): retrofit2.Response<Ighe3Result<List<Author>>> {
    return AppApiHelper.apiService.getProfileFollowing(page)
}
