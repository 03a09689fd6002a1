/*
 * Describes an icon given by a unicode code or an image URL, with a colour string and an optional
 * width and height. It is parsed from JSON and carried through a Parcel. The three strings are
 * written directly, and each nullable Int is written as a presence flag followed by its value. The
 * constructor must read fields in the same order writeToParcel writes them.
 */
package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPIconFont(
    @SerializedName("IconUnicode") val iconUnicode: String? = null,
    @SerializedName("Color") val color: String? = null,
    @SerializedName("ImageURL") val imageUrl: String? = null,
    @SerializedName("Width") val width: Int? = null,
    @SerializedName("Height") val height: Int? = null,
) : Parcelable {
    /** The icon's code, under the name the product cards read. */
    val code: String? get() = iconUnicode

    /**
     * Reads the three strings, then each flag, reading a value int only after a nonzero flag, so a
     * null width consumes just one int before the height's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUnicode)
        dest.writeString(color)
        dest.writeString(imageUrl)
        // Example: a width of 24 writes 1 then 24, while null writes only 0, so a real width of 0
        // still comes back as 0 and not as null.
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPIconFont> {
        override fun createFromParcel(parcel: Parcel): HPIconFont = HPIconFont(parcel)
        override fun newArray(size: Int): Array<HPIconFont?> = arrayOfNulls(size)
    }
}
