/*
 * Describes a profile image reference nested inside Profile.
 */
package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so a partial picture object still maps; being Serializable lets it
 * serialize with its Profile.
 */
data class ProfilePicture (
    @SerializedName("type")
    val type: String?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("enabled")
    val enabled: Boolean?
):Serializable
