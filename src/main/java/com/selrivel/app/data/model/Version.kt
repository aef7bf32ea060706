package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
 * Models for version api
 */

data class Version(
    @SerializedName("id") val id: String,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("version_no") val version_no: Int,
    @SerializedName("version_no_str") val version_no_str: String,
    @SerializedName("force_update") val force_update: Boolean,
    @SerializedName("web_url") val web_url: String,
    @SerializedName("features") val features: List<String>,
    @SerializedName("android_url") val android_url: String,
): Serializable
