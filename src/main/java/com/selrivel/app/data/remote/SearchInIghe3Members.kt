package com.selrivel.app.data.remote

/**
 * Takes no input; the query argument is always the same constant string.
 */
private suspend fun searchInIghe3Members() =
    AppApiHelper.apiService.searchInIghe3Members("")
