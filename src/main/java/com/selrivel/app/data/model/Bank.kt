/*
 * Holds a bank parsed from JSON; name and code are non-null, while id may be null.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Bank(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name : String,
    @SerializedName("code")
    val code : String
) : Serializable
