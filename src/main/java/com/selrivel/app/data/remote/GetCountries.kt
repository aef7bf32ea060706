/*
 * Calls getCountries with the fixed arguments "name" and 262 and takes no caller input.
 */
package com.selrivel.app.data.remote

suspend fun ApiService.getCountriesRequest() = AppApiHelper.apiService.getCountries("name", 262)
