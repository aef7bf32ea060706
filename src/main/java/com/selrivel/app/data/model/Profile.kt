/*
 * Carries a user profile read from JSON through Gson, with nested picture, province and country
 * objects. It implements Serializable, so Java serialization of a Profile also needs any non-null
 * ProfilePicture, Province and Country to be serializable.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only id, totalFollowersCount and score are non-null types; name and familyName are var, so they
 * can change in place. The summery property maps the "summary" key. is_premium defaults to false
 * and premium_remaining_days to -1.
 */
data class Profile (
    @SerializedName("id")
    val id: String,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("profile_picture")
    val profilePicture: ProfilePicture?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("family_name")
    var familyName: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("avatar_id")
    val avatarId: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("birth_date")
    val birth_date: String?,
    @SerializedName("summary")
    val summery: String?,
    @SerializedName("province_id")
    val provinceId: String?,
    @SerializedName("province")
    val province: Province?,
    @SerializedName("is_following")
    val isFollowing: Boolean?,
    @SerializedName("total_followers_count")
    val totalFollowersCount: Int,
    @SerializedName("total_followings_coings")
    val totalFollowingsCoings: Int?,
    @SerializedName("country")
    val country: Country?,
    @SerializedName("score")
    val score : Int,
    @SerializedName("is_premium")
    val is_premium: Boolean = false,
    @SerializedName("premium_remaining_days")
    val premium_remaining_days: Int = -1,
):Serializable
