/*
 * A province record; id is a var, so it can be reassigned after decoding.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Province(
    @SerializedName("id") var id: String?,
    @SerializedName("name") val name: String?,
) : Serializable
