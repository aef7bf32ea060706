/*
 * A search result page: Author items plus Pagination, both nullable.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

data class SearchDto(
    @SerializedName("items") val items: List<Author>?,
    @SerializedName("pagination") val pagination: Pagination?,
)
