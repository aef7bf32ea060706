package com.selrivel.app.data.remote

/**
 * No arguments are passed, so callers cannot narrow or page this request here.
 */
internal suspend fun getBooksList() = AppApiHelper.apiService.getBooks()
