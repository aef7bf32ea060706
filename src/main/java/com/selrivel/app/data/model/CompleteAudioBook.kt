/*
 * Holds an audiobook with its chapters as Gson fills it from the keys in the SerializedName
 * annotations, and lets it cross Android components as a Parcelable or Serializable. The private
 * parcel constructor and writeToParcel must read and write fields in the same order. Chapters go
 * last, as a count followed by each chapter's own parcel data, and are rebuilt through
 * ChapterAudioBook.CREATOR.
 */
package com.selrivel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompleteAudioBook(
    @SerializedName("id") var id: Long,
    @SerializedName("authors") var authors: String,
    @SerializedName("description") var description: String,
    @SerializedName("illustrators") var illustrators: String,
    @SerializedName("imageAddress") var imageAddress: String,
    @SerializedName("narrators") var narrators: String,
    @SerializedName("price") var price: Double,
    @SerializedName("title") var title: String,
    @SerializedName("totalViewsCount") var totalViewsCount: Int,
    @SerializedName("createTime") var createTime: String,
    @SerializedName("updateTime") var updateTime: String,
    @SerializedName("deleteTime") var deleteTime: String,
    @SerializedName("isEnabled") var isEnabled: Boolean,
    @SerializedName("totalLikesCount") var totalLikesCount: Int,
    @SerializedName("totalCommentsCount") var totalCommentsCount: Int,
    @SerializedName("chapters") val chapterAudioBook: List<ChapterAudioBook>
) : Parcelable, Serializable {

    /**
     * Each !! throws if a null string was read. isEnabled comes back true for any nonzero int,
     * matching the 1 or 0 that writeToParcel writes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
         parcel.readInt(),
         parcel.readInt(),
         // chapter count followed by each chapter written without a null marker
         List(parcel.readInt()) { ChapterAudioBook.CREATOR.createFromParcel(parcel) }
    )



    /**
     * The order must match the constructor field for field. For example, writing price after title
     * would make readDouble consume the bytes of title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(authors)
        parcel.writeString(description)
        parcel.writeString(illustrators)
        parcel.writeString(imageAddress)
        parcel.writeString(narrators)
        parcel.writeDouble(price)
        parcel.writeString(title)
        parcel.writeInt(totalViewsCount)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(deleteTime)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(totalLikesCount)
        parcel.writeInt(totalCommentsCount)
        // The size goes first so the reader knows how many chapters to create. An empty list
        // writes 0 and reads back as an empty list.
        parcel.writeInt(chapterAudioBook.size)
        for (book in chapterAudioBook) {
            book.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR because Parcelable looks the creator up by that name. newArray
     * returns nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<CompleteAudioBook> {
        override fun createFromParcel(parcel: Parcel): CompleteAudioBook {
            return CompleteAudioBook(parcel)
        }

        override fun newArray(size: Int): Array<CompleteAudioBook?> {
            return arrayOfNulls(size)
        }
    }
}
