package com.selrivel.app.data.remote

/**
 * filters goes through as one string; nothing here parses or validates it.
 */
internal suspend fun getCharacters(filters: String) = AppApiHelper.apiService.getCharacters(filters)
