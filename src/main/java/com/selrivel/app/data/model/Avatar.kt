/*
 * Maps one avatar entry from JSON through Gson; only id is declared non-null, and the other fields
 * stay nullable.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Avatar(
    @SerializedName("id")
    val id: String,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("name")
    val name: String?
) : Serializable
