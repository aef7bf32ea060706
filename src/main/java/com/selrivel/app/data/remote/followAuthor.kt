package com.selrivel.app.data.remote

import retrofit2.Response

/**
 * A Void response means only the status code tells whether the follow succeeded.
 */
internal suspend fun followAuthor(authorId: String): Response<Void> = AppApiHelper.apiService.followAuthor(authorId)
