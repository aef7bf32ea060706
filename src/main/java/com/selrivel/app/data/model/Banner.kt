/*
 * Maps a banner from JSON; id and type are required, while url and the Gallery image may be
 * absent.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Banner(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("image")
    val image: Gallery?
) : Serializable
