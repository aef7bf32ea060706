/*
 * This response holds a single url, the only key Gson reads.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

data class DirectDebitEnable(
    @SerializedName("url") val url: String,
)
