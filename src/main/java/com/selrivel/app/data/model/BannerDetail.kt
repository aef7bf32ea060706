/*
 * Mutable banner record that Gson fills through its no-argument constructor.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

class BannerDetail {
    /**
     * Only id is val; order, type, url and image can be reassigned.
     */
    @SerializedName("id")
    val id: String? = null

    @SerializedName("order")
    var order : Int? = null

    @SerializedName("type")
    var type : String? = null

    @SerializedName("url")
    var url : String? = null

    /**
     * Defaults to a fresh ImageBanner rather than null when the JSON has no image key.
     */
    @SerializedName("image")
    var image : ImageBanner? = ImageBanner()
}
