/*
 * Enables direct debit from the toBody-converted JSON; being suspend, it must run in a coroutine.
 */
package com.selrivel.app.data.remote

import com.google.gson.JsonObject
import com.selrivel.app.data.model.DirectDebitEnable
import com.selrivel.app.extentions.toBody
import retrofit2.Response

suspend fun ApiService.directDebitEnableRequest(json: JsonObject): Response<DirectDebitEnable> =
    AppApiHelper.apiService.directDebitEnable(json.toBody())
