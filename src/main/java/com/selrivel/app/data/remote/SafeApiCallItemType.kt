/*
 * Holds a file-private Gson TypeToken that describes Ighe3Error at runtime.
 */
package com.selrivel.app.data.remote

import com.google.gson.reflect.TypeToken
import com.selrivel.app.data.model.Ighe3Error

private val itemType = object : TypeToken<Ighe3Error>() {}
