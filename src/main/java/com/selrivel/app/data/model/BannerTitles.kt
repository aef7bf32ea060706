/*
 * Pairs a numeric id with a title, both nullable and reassignable.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

data class BannerTitles (
    @SerializedName("id")
    var id : Int ? ,
    @SerializedName("title")
    var title : String ? ,
    )
