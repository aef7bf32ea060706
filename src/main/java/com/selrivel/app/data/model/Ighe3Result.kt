/*
 * Pairs a payload of type T, read from items, with its pagination.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

data class Ighe3Result<out T>(
    @SerializedName("items")
    val items: T,
    @SerializedName("pagination")
    val pagination: Pagination,
)
