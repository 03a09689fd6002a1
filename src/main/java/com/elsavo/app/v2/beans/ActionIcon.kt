/*
 * Holds an icon's glyph string, image URL and colour as parsed by Gson, and parcels the three
 * strings in declaration order so the Parcel constructor can read them back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionIcon(
    @SerializedName("IconUnicode")
    val iconUnicode: String? = null,
    @SerializedName("ImageURL")
    private val imageUrl: String? = null,
    @SerializedName("Color")
    val color: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * writeString encodes null itself, so a field left at its null default round-trips as null;
     * keep this order identical to the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUnicode)
        parcel.writeString(imageUrl)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionIcon> {
        override fun createFromParcel(parcel: Parcel): ActionIcon {
            return ActionIcon(parcel)
        }

        override fun newArray(size: Int): Array<ActionIcon?> {
            return arrayOfNulls(size)
        }
    }
}
