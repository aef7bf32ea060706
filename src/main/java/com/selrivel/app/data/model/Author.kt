/*
 * Describes an author record read from JSON through Gson, with each @SerializedName mapping a
 * snake_case key to a property; every property is nullable, so a key missing from the response
 * leaves null rather than failing.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Author(
    @SerializedName("id")
    val id: String ?,
    @SerializedName("created_at")
    val createdAt: String ?,
    @SerializedName("updated_at")
    val updatedAt: String ?,
    @SerializedName("mobile")
    val mobile: String ?,
    @SerializedName("profile_picture")
    val profilePicture: ProfilePicture ?,
    @SerializedName("name")
    val name: String ? ,
    @SerializedName("family_name")
    val familyName: String ?,
    @SerializedName("username")
    val username: String ?,
    @SerializedName("avatar_id")
    val avatarId: String ?,
    @SerializedName("birth_date")
    val birth_date: String ?,
    @SerializedName("summery")
    val summery: String ?,
    @SerializedName("type")
    var type: String ? ,
    @SerializedName("province_id")
    val provinceId: String ?,
    @SerializedName("is_following")
    var isFollowing: Boolean ?,
    @SerializedName("score")
    val score: Int ?,

    var typeAuthor: String ? ,

    @SerializedName("total_followers_count")
    val totalFollowersCount: Int ? ,
    @SerializedName("total_followings_coings")
    val totalFollowingsCoings: Int ?
) : Serializable
