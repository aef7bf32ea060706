/*
 * Holds the data Gson maps from one JSON object, each field taking the key named in its
 * SerializedName annotation, so banners1 and banner1 are separate keys. Java serialization of a
 * Home succeeds only if the element types are Serializable too.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave even a non-nullable
 * list null at runtime.
 */
data class Home(
    @SerializedName("profiles")
    val randomProfiles: List<Author>,
    @SerializedName("special_categories")
    val specialCategories: List<Category>,
    @SerializedName("daily_stories")
    val dailyStories: List<Story>,
    @SerializedName("special_stories")
    val specialStories: List<Story>? = null,
    @SerializedName("special_story")
    val specialStory: Story?,
    @SerializedName("banners")
    val banners: List<Banner>,
    @SerializedName("banners1")
    val banners1: List<BannerDetail>,
    @SerializedName("banner1")
    val banner1: List<BannerDetail>,
    @SerializedName("banners2")
    val banners2: List<BannerDetail>,
    @SerializedName("banner2")
    val banner2: List<BannerDetail>,
    @SerializedName("banners3")
    val banners3: List<BannerDetail>,
    @SerializedName("banner3")
    val banner3: List<BannerDetail>,
    @SerializedName("suggest_banners")
    val suggestBanners: List<BannerDetail>
) : Serializable
