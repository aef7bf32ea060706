/*
 * Sends profile fields, converted with toBody, to updateProfile via AppApiHelper.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

suspend fun ApiService.updateProfileRequest(json: JsonObject) =
    AppApiHelper.apiService.updateProfile(json.toBody())
