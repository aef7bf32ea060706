package com.selrivel.app.data.remote

/**
 * The third argument is always the literal "order"; callers cannot choose it.
 */
internal suspend fun getCategories(searchQuery: String, filters: String) =
    AppApiHelper.apiService.getCategories(searchQuery, filters, "order")
