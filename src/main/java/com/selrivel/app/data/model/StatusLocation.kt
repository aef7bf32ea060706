/*
 * A decoded owner string, which is nullable, and a non-null foreign flag.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

data class StatusLocation(
    @SerializedName("owner") val owner: String?,
    @SerializedName("foreign") val foreign: Boolean,
)
