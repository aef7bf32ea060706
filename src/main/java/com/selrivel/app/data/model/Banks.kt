/*
 * Wraps the list found under the JSON key banks as the property Bank.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

 data class Banks(
    @SerializedName("banks")
    val Bank : List<Bank>
) : Serializable
