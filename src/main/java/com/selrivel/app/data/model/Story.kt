/*
 * Story is one story record. Gson fills its constructor fields from JSON keys named in
 * SerializedName, and it is passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same fixed order, because a Parcel holds
 * only a flat stream of values. Nested Gallery, Category and Author values go through Java
 * serialization inside the parcel. ImageModel uses its own Parcelable code. Equality and hashing
 * depend on id alone.
 */
package com.selrivel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Story(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("during")
    val during: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("synopsis")
    val synopsis: String?,

    @SerializedName("publish_date")
    val publishDate: String?,

    @SerializedName("author_id")
    val author_id: String?,

    @SerializedName("min_age")
    val min_age: Int?,

    @SerializedName("max_age")
    val maxAge: Int?,

    @SerializedName("is_special")
    val is_special: Boolean?,

    @SerializedName("background_color")
    val backgroundColor: String?,

    @SerializedName("gallery")
    val gallery: List<Gallery>?,

    @SerializedName("banner")
    val banner: Gallery?,

    @SerializedName("media")
    val media: List<Gallery>?,

    @SerializedName("videos")
    val videos: List<Gallery>? = null,

    @SerializedName("categories")
    val categories: List<Category>?,

    @SerializedName("authors")
    val authors: List<Author>?,

    @SerializedName("illustrators")
    val illustrators: List<Author>?,

    @SerializedName("narrators")
    val narrators: List<Author>?,

    @SerializedName("total_likes_count")
    val totalLikesCount: Int,

    @SerializedName("is_liked")
    var isLiked: Boolean? = false,

    @SerializedName("total_views_count")
    val total_views_count: Int,

    @SerializedName("premium_required")
    val premium_required: Boolean = false,

    @SerializedName("is_favorite")
    var is_favorite: Boolean = false,
    @SerializedName("image")
    var image: ImageModel?
) : Parcelable, Serializable {
    // Only id is compared, so two Story objects with different isLiked or is_favorite values still
    // count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true  // If they are the same instance
        if (other !is Story) return false  // If the other object is not a Story

        // Compare the unique id
        return this.id == other.id
    }

    // This matches equals by hashing only id, so a Story keeps the same hash after its var fields
    // change.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Every nullable value is written as a presence int first: 0 means null and is written alone,
    // and 1 is followed by the value. createFromParcel reads these back by position, so adding or
    // reordering a field here needs the same change there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(during)
        parcel.writeString(description)
        parcel.writeString(synopsis)
        parcel.writeString(publishDate)
        parcel.writeString(author_id)
        // For example, min_age = 7 writes 1 and then 7, while a null min_age writes only 0.
        min_age?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        maxAge?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // A nullable Boolean takes two ints when present (1, then 1 or 0) and one int when null,
        // so all three states survive the round trip.
        is_special?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(backgroundColor)

        // Write gallery list
        gallery?.let {
            // Each list is written as a flag, then its size, then its items. An empty list writes
            // 1 and 0 and comes back as an empty list, not as null.
            parcel.writeInt(1)  // List is not null
            parcel.writeInt(it.size)
            it.forEach { galleryItem -> parcel.writeSerializable(galleryItem) }
        } ?: parcel.writeInt(0)

        // Write the banner Gallery object
        parcel.writeSerializable(banner)

        // Write the media list
        media?.let {
            parcel.writeInt(1)  // List is not null
            parcel.writeInt(it.size)
            it.forEach { mediaItem -> parcel.writeSerializable(mediaItem) }
        } ?: parcel.writeInt(0)

        // videos is the only list with a default value of null in the constructor. It is written
        // with the same flag, size and items layout as the other lists.
        videos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { parcel.writeSerializable(it) }
        } ?: parcel.writeInt(0)

        // Write categories list
        categories?.let {
            parcel.writeInt(1)  // List is not null
            parcel.writeInt(it.size)
            it.forEach { category -> parcel.writeSerializable(category) }
        } ?: parcel.writeInt(0)

        // Write authors list
        authors?.let {
            parcel.writeInt(1)  // List is not null
            parcel.writeInt(it.size)
            it.forEach { author -> parcel.writeSerializable(author) }
        } ?: parcel.writeInt(0)

        // Write illustrators list
        illustrators?.let {
            parcel.writeInt(1)  // List is not null
            parcel.writeInt(it.size)
            it.forEach { illustrator -> parcel.writeSerializable(illustrator) }
        } ?: parcel.writeInt(0)

        // Write narrators list
        narrators?.let {
            parcel.writeInt(1)  // List is not null
            parcel.writeInt(it.size)
            it.forEach { narrator -> parcel.writeSerializable(narrator) }
        } ?: parcel.writeInt(0)

        // Write totalLikesCount (Int)
        parcel.writeInt(totalLikesCount)

        // Write isLiked (Boolean?)
        isLiked?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)

        // Write total_views_count (Int)
        parcel.writeInt(total_views_count)

        // Write premium_required (Boolean)
        parcel.writeInt(if (premium_required) 1 else 0)

        // Write is_favorite (Boolean)
        parcel.writeInt(if (is_favorite) 1 else 0)

        // Write image (ImageModel)
        image?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }


    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion object is named CREATOR so the Parcelable framework can find it through that
    // field name.
    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            // The arguments are positional and follow the constructor's order. In each "if
            // (parcel.readInt() == 0)" the condition reads the presence flag, and only the else
            // branch reads the value itself.
            return Story(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<Gallery>().apply {
                    // repeat first reads the size written by writeToParcel, then reads that many
                    // items. Each item is cast to Gallery, so a mismatched stream fails at this
                    // cast.
                    repeat(parcel.readInt()) { add(parcel.readSerializable() as Gallery) }
                },
                parcel.readSerializable() as Gallery?,
                if (parcel.readInt() == 0) null else ArrayList<Gallery>().apply {
                    repeat(parcel.readInt()) { add(parcel.readSerializable() as Gallery) }
                },
                if (parcel.readInt() == 0) null else ArrayList<Gallery>().apply {
                    repeat(parcel.readInt()) { add(parcel.readSerializable() as Gallery) }
                },
                if (parcel.readInt() == 0) null else ArrayList<Category>().apply {
                    repeat(parcel.readInt()) { add(parcel.readSerializable() as Category) }
                },
                if (parcel.readInt() == 0) null else ArrayList<Author>().apply {
                    repeat(parcel.readInt()) { add(parcel.readSerializable() as Author) }
                },
                if (parcel.readInt() == 0) null else ArrayList<Author>().apply {
                    repeat(parcel.readInt()) { add(parcel.readSerializable() as Author) }
                },
                if (parcel.readInt() == 0) null else ArrayList<Author>().apply {
                    repeat(parcel.readInt()) { add(parcel.readSerializable() as Author) }
                },
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ImageModel.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }
}
