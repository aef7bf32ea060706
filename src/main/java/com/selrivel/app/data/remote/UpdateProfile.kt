package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.extentions.toBody

/**
 * The whole JsonObject becomes the request body through toBody, unfiltered here.
 */
private suspend fun updateProfile(json: JsonObject) =
    AppApiHelper.apiService.updateProfile(json.toBody())
