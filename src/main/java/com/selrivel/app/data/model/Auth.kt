/*
 * Holds an authentication response mapped by Gson: optional access and refresh tokens, a new-user
 * flag and an optional profile.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

data class Auth(
    @SerializedName("access_token") val access_token: String?,
    @SerializedName("refresh_token") val refresh_token: String?,
    @SerializedName("is_new") val is_new: Boolean,
    @SerializedName("profile") val profile: Profile? = null
)
