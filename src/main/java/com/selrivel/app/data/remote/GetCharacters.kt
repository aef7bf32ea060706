/*
 * Suspending wrapper passing a non-null filters string to getCharacters on
 * AppApiHelper.apiService.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.getCharactersRequest(filters: String) = AppApiHelper.apiService.getCharacters(filters)
