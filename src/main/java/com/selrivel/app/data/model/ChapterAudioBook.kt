/*
 * Gson fills this chapter record, and it can cross component boundaries either as a Parcelable or
 * as a Serializable. The private constructor reads the parcel in the same order that writeToParcel
 * writes it: id as a long, then nine nullable strings in declaration order.
 */
package com.selrivel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One chapter of a book, an item of "chapters" in CompleteAudioBook and MyBook. Its parcel is
 * written inside CompleteAudioBook's, so read and write stay paired.
 */
data class ChapterAudioBook(
    @SerializedName("id") var id: Long,
    @SerializedName("createTime") var createTime: String?,
    @SerializedName("updateTime") var updateTime: String?,
    @SerializedName("deleteTime") var deleteTime: String?,
    @SerializedName("chapterName") var chapterName: String?,
    @SerializedName("bookName") var bookName: String?,
    @SerializedName("audioAddress") var audioAddress: String?,
    @SerializedName("bookId") var bookId: String?,
    @SerializedName("chapterId") var chapterId: String?,
    @SerializedName("bannerAddress") var bannerAddress: String?,
) : Parcelable, Serializable {

    /**
     * The reads must follow the writes exactly. If two lines are swapped, values quietly land in
     * the wrong fields, for example updateTime in createTime.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A new property needs a write here and a matching read at the same position in the private
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(deleteTime)
        parcel.writeString(chapterName)
        parcel.writeString(bookName)
        parcel.writeString(audioAddress)
        parcel.writeString(bookId)
        parcel.writeString(chapterId)
        parcel.writeString(bannerAddress)
    }

    /**
     * It returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The Android framework looks for a static field named CREATOR on a Parcelable.
     * createFromParcel hands the parcel to the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<ChapterAudioBook> {
        override fun createFromParcel(parcel: Parcel): ChapterAudioBook = ChapterAudioBook(parcel)

        /**
         * The returned array starts with every slot null.
         */
        override fun newArray(size: Int): Array<ChapterAudioBook?> = arrayOfNulls(size)
    }
}
