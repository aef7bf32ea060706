/*
 * Fetches one page of followers as an Ighe3Result of Authors, always through
 * AppApiHelper.apiService rather than the receiver.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Author
import com.selrivel.app.data.model.Ighe3Result

suspend fun ApiService.getProfileFollowersRequest(page: Int): retrofit2.Response<Ighe3Result<List<Author>>> {
    return AppApiHelper.apiService.getProfileFollowers(page)
}
