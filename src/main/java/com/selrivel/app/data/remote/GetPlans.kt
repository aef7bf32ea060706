/*
 * Fetches plans as an Ighe3Result-wrapped list; the caller must check the Response status and
 * body.
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.Plan
import retrofit2.Response

suspend fun ApiService.getPlansRequest(): Response<Ighe3Result<List<Plan>>> {
    return AppApiHelper.apiService.getPlans()
}
