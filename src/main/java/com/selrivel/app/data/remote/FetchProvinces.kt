/*
 * Requests the province list in an Ighe3Result through AppApiHelper.apiService, always passing the
 * fixed argument "name".
 */
package com.selrivel.app.data.remote

import com.selrivel.app.data.model.Ighe3Result
import com.selrivel.app.data.model.Province

suspend fun ApiService.getProvincesRequest(): retrofit2.Response<Ighe3Result<List<Province>>> {
    return AppApiHelper.apiService.getProvinces("name")
}
