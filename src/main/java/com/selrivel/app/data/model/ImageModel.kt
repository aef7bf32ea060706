/*
 * Carries image fields that can travel in an Android Parcel or through Java serialization.
 * writeToParcel and createFromParcel must match field by field: two strings, then for each
 * nullable Boolean or Int a presence int, 0 for null and 1 otherwise, followed by the value only
 * when present.
 */
package com.selrivel.app.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageModel(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("path")
    var path: String? = null,
    @SerializedName("default")
    var default: Boolean? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
) : Parcelable, Serializable {
    companion object CREATOR : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(parcel: Parcel): ImageModel {
            // Arguments are evaluated in order, so each presence flag is read before its value;
            // any change in order shifts every later field.
            return ImageModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImageModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 reports no file descriptors in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(path)
        // Example: default = false writes 1 then 0; reading takes the 1, then 0 != 0 gives false,
        // not null.
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (default!!) 1 else 0)
        }
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width!!)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height!!)
        }
    }
}
