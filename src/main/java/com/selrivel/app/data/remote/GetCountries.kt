package com.selrivel.app.data.remote

/**
 * Both arguments are fixed literals; callers cannot supply their own values.
 */
internal suspend fun getCountries() = AppApiHelper.apiService.getCountries("name", 262)
