/*
 * Carries an image's optional width and height, read from the JSON keys Width and Height. It
 * flattens them into a Parcel with a presence flag before each number, so a null value survives
 * the round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class ImageParams(
    @SerializedName("Width")
    val width: Int? = null,
    @SerializedName("Height")
    val height: Int? = null
) : Parcelable {
    /**
     * Each value is preceded by a flag int: 0 means null and no number follows, and any other
     * value means the next int is the value. For example, width 300 with a null height is written
     * as 1, 300, 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<ImageParams> {
        override fun createFromParcel(parcel: Parcel): ImageParams {
            return ImageParams(parcel)
        }

        override fun newArray(size: Int): Array<ImageParams?> {
            return arrayOfNulls(size)
        }
    }
}
