/*
 * Carries an icon URL and two text strings, from "IconURL", "Text1" and "Text2", all defaulting to
 * null. It copies them through a Parcel as three strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class IconTextItem(
    @SerializedName("IconURL") val iconUrl: String? = null,
    @SerializedName("Text1") val text1: String? = null,
    @SerializedName("Text2") val text2: String? = null) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: icon URL, then text1, then text2.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(text1)
        parcel.writeString(text2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IconTextItem> {
        override fun createFromParcel(parcel: Parcel): IconTextItem {
            return IconTextItem(parcel)
        }

        override fun newArray(size: Int): Array<IconTextItem?> {
            return arrayOfNulls(size)
        }
    }
}
