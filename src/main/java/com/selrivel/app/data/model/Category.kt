/*
 * Gson decodes a category from keys such as background_color, and because it is Serializable the
 * whole object can be put in Bundle extras; every field except id is nullable.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("banner") val banner: Gallery?,
    @SerializedName("order") val order: Int?,
) : Serializable
