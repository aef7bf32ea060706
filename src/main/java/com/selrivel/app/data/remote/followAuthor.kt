/*
 * Follows an author by id; Void response carries no body.
 */
package com.selrivel.app.data.remote

import retrofit2.Response

suspend fun ApiService.followAuthorRequest(authorId: String): Response<Void> = AppApiHelper.apiService.followAuthor(authorId)
