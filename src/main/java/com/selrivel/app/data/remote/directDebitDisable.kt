/*
 * Disables direct debit with an argument-free call, returning the DirectDebitDisable response.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.DirectDebitDisable
import retrofit2.Response

suspend fun ApiService.directDebitDisableRequest(): Response<DirectDebitDisable> = AppApiHelper.apiService.directDebitDisable()
