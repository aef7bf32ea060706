/*
 * Reads direct debit status without arguments, wrapped in a DirectDebitStatus Response.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.DirectDebitStatus
import retrofit2.Response

suspend fun ApiService.directDebitStatusRequest(): Response<DirectDebitStatus> = AppApiHelper.apiService.directDebitStatus()
