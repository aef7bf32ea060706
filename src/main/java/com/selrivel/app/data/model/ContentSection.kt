/*
 * A content section with a sort order and an optional HTML body, mapped by Gson from keys such as
 * created_at. The enabled, type and HTML fields may be null.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentSection(
        @SerializedName("id") val id : String,
        @SerializedName("created_at") val createdAt : String,
        @SerializedName("updated_at") val updatedAt : String,
        @SerializedName("order") val order : Int,
        @SerializedName("enabled") val enabled : Boolean?,
        @SerializedName("type") val type : String?,
        @SerializedName("HTML") val HTML : String?
): Serializable
