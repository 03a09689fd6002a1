/*
 * Describes one tile: a background image, a media URL, title text, a state label, a locked flag, a
 * title background colour and impression tracking data. It can cross component boundaries as a
 * Parcel. writeToParcel and the Parcel constructor share one field order. Strings are written
 * directly, while the Label, the Boolean and the tracking data each carry a leading int that marks
 * null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only impressionTrackingData has a default, so Kotlin callers must pass the first seven values,
 * even if they are null.
 */
data class Tile(
    @SerializedName("BgImage") 
    val bgImage: String?,

    @SerializedName("MediaURL")
    val mediaURL: String?,

    @SerializedName("Title")
    val title: String?,

    @SerializedName("SubTitle")
    val subTitle: String?,

    @SerializedName("State")
    val state: Label?,

    @SerializedName("IsLocked")
    val isLocked: Boolean?,

    @SerializedName("TitleBgColor")
    val titleBgColor:String?,

    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else  Label.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else  parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else  ImpressionTrackingData.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgImage)
        parcel.writeString(mediaURL)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            state.writeToParcel(parcel, flags)
        }
        // isLocked = true writes 1 then 1. The constructor's first readInt sees 1, and the second
        // readInt != 0 gives true. A null isLocked writes a single 0, so the second read is
        // skipped.
        if (isLocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLocked) 1 else 0)
        }
        parcel.writeString(titleBgColor)
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tile> {
        override fun createFromParcel(parcel: Parcel): com.elsavo.app.v2.beans.Tile {
            return Tile(parcel)
        }

        override fun newArray(size: Int): Array<com.elsavo.app.v2.beans.Tile?> {
            return arrayOfNulls(size)
        }
    }
}
