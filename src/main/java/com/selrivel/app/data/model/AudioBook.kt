/*
 * Describes an audio book record mapped from JSON by Gson field names and passed between Android
 * components as a Parcelable; Serializable is also declared. writeToParcel flattens every property
 * into the parcel in a fixed order, and CREATOR reads them back in exactly that order. Adding,
 * removing or reordering a field therefore means changing both sides together. Booleans travel as
 * ints, and publication is the only property that may be null in the parcel.
 */
package com.selrivel.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AudioBook(
    @SerializedName("id") var id: Int,
    @SerializedName("title") var title: String,
    @SerializedName("description") var description: String,
    @SerializedName("price") var price: Double,
    @SerializedName("authors") var authors: String,
    @SerializedName("narrators") var narrators: String,
    @SerializedName("illustrators") var illustrators: String,
    @SerializedName("imageAddress") var imageAddress: String,

    @SerializedName("totalViewsCount") var totalViewsCount: Int,
    @SerializedName("publication") var publication: String? = null,
    @SerializedName("tprice") var tprice: Int,

    @SerializedName("paid") var paid: Boolean,
    @SerializedName("order") var order: Boolean
) : Parcelable, Serializable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeDouble(price)
        dest.writeString(authors)
        dest.writeString(narrators)
        dest.writeString(illustrators)
        dest.writeString(imageAddress)
        dest.writeInt(totalViewsCount)
        dest.writeString(publication)
        dest.writeInt(tprice)
        // Stored as an int: true becomes 1 and false becomes 0.
        dest.writeInt(if (paid) 1 else 0)
        dest.writeInt(if (order) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioBook> = object : Parcelable.Creator<AudioBook> {
            override fun createFromParcel(source: Parcel): AudioBook {
                return AudioBook(
                    id = source.readInt(),
                    title = source.readString()!!,
                    description = source.readString()!!,
                    price = source.readDouble(),
                    authors = source.readString()!!,
                    narrators = source.readString()!!,
                    illustrators = source.readString()!!,
                    imageAddress = source.readString()!!,
                    totalViewsCount = source.readInt(),
                    publication = source.readString(),
                    tprice = source.readInt(),
                    paid = source.readInt() != 0,
                    order = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AudioBook?> {
                return arrayOfNulls(size)
            }
        }
    }
}
