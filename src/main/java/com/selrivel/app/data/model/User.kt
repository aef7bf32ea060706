/*
 * Gson maps the JSON keys id and title here; title may be null.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String?
)
