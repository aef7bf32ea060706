/*
 * Holds an image's type, path, default flag, width and height as mutable nullable fields, left
 * null when the JSON lacks their keys.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

data class ImageBanner(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("path")
    var path: String? = null,
    @SerializedName("default")
    var default: Boolean? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
)
