/*
 * Holds the paging block of a list response, which Gson fills by the serialized key names.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * hasNext declares a default of false, and pages is a Long while the other counts are Int.
 */
class Pagination (
    @SerializedName("total")
    val total: Int,
    @SerializedName("pages")
    val pages: Long,
    @SerializedName("page")
    val page: Int,
    @SerializedName("has_next")
    val hasNext: Boolean = false,
    @SerializedName("per_page")
    val perpage: Int,
)
