/*
 * Gson decodes a comment with its commenter nested as an Author. Every field is nullable, so a
 * missing key becomes null.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Comment(
    @SerializedName("id") val id: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("created_at") val created_at: String?,
    @SerializedName("account") val account: Author?,
) : Serializable
