/*
 * Sends a Gson JsonObject as an OkHttp request body, using its JSON text with the UTF-8
 * application/json media type.
 */
package com.selrivel.app.extentions

import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun JsonObject.toBody(): RequestBody = toString().toRequestBody("application/json; charset=utf-8".toMediaType())
