/*
 * Holds a list of strings, a text color, a background image and an integer time, filled by Gson
 * from JSON and passed through Parcels. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. The nullable time is written as a presence flag followed by its
 * value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextFlipper(
    @SerializedName("TextList")
    val textList: List<String>? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("BackgroundImage")
    val backgroundImage: String? = null,
    @SerializedName("TextFlipperTime")
    val textFlipperTime: Int? = null
): Parcelable {
    /**
     * The last argument reads a flag first. A flag of 0 gives a null time, and any other flag
     * means the next int holds the time.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
    parcel.readInt().let { if (it == 0) null else parcel.readInt() })

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null textList comes back as null, because createStringArrayList sees the null-list
        // length marker that writeStringList writes.
        parcel.writeStringList(textList)
        parcel.writeString(textColor)
        parcel.writeString(backgroundImage)
        // Writing 1 then, for example, 3000 makes the constructor restore textFlipperTime as 3000.
        if (textFlipperTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(textFlipperTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<TextFlipper> {
        override fun createFromParcel(parcel: Parcel): TextFlipper {
            return TextFlipper(parcel)
        }

        override fun newArray(size: Int): Array<TextFlipper?> {
            return arrayOfNulls(size)
        }
    }


}
