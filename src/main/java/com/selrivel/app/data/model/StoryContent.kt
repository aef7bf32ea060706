package com.selrivel.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Responses
 */

data class StoryContent(
    @SerializedName("id")
    val id: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("owner_type")
    val ownerType: String,
    @SerializedName("owner_id")
    val ownerId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("sections")
    val sections: List<ContentSection>?,
    @SerializedName("story")
    val story: Story?
) : Serializable
