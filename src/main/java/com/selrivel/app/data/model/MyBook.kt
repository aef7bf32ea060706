/*
 * Describes one book record that Gson fills from JSON, mapping each key named in @SerializedName
 * onto a mutable property. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor, and any key missing from the JSON keeps its default.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

data class MyBook(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("createTime")
    var createTime: String? = null,

    @SerializedName("updateTime")
    var updateTime: String? = null,

    @SerializedName("deleteTime")
    var deleteTime: String? = null,
    
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("price")
    var price: Int? = null,

    @SerializedName("authors")
    var authors: String? = null,

    @SerializedName("narrators")
    var narrators: String? = null,

    @SerializedName("publication")
    var publication: String? = null,

    @SerializedName("illustrators")
    var illustrators: String? = null,

    @SerializedName("imageAddress")
    var imageAddress: String? = null,

    @SerializedName("totalViewsCount")
    var totalViewsCount: Int? = null,

    @SerializedName("totalLikesCount")
    var totalLikesCount: Int? = null,

    @SerializedName("totalCommentsCount")
    var totalCommentsCount: Int? = null,

    @SerializedName("planId")
    var planId: String? = null,

    @SerializedName("chapters")
    var chapters: MutableList<ChapterAudioBook> = mutableListOf(),

    @SerializedName("enabled")
    var enabled: Boolean? = null,

    @SerializedName("tprice")
    var tprice: Int? = null,

    @SerializedName("order")
    var order: Int? = null
)
