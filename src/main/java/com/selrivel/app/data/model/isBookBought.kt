/*
 * Wraps one nullable flag that Gson maps from the JSON key bookBought.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

data class isBookBought (

    @SerializedName("bookBought"  ) var bookBought  : Boolean?   = null

)
