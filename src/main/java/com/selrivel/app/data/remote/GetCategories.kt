/*
 * Passes the nullable search query and filters through to getCategories, always adding the fixed
 * "order" argument.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.getCategoriesRequest(searchQuery: String?, filters: String?) =
    AppApiHelper.apiService.getCategories(searchQuery, filters, "order")
