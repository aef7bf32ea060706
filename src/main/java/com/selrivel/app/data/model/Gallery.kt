/*
 * Gallery entry read from JSON by Gson, with each property bound to the key named in its
 * @SerializedName; only id is non-null.
 */
package com.selrivel.app.data.model

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.annotation.AnnotationRetention

data class Gallery(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("path")
    var path: String?,
    @SerializedName("during")
    val during: Int?,
    @SerializedName("default")
    val default: Boolean?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("alt")
    val alt: String?
) : Serializable {
    companion object {
        const val CATEGORY_STORY = "STORY"
        const val CATEGORY_BLOG = "BLOG"
        const val CATEGORY_CATEGORY = "CATEGORY"

        @Retention(AnnotationRetention.SOURCE)
        @StringDef(CATEGORY_STORY, CATEGORY_BLOG, CATEGORY_CATEGORY)
        annotation class GalleryType
    }
}
