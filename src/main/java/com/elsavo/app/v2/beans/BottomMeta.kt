/*
 * Holds a background colour string, text, a CTA and a media URL parsed by Gson, and parcels all
 * four in declaration order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class BottomMeta(
    @field:SerializedName("BgColor")
    val bgColor: String?,

    @field:SerializedName("Text")
    val text: String?,

    @field:SerializedName("CTA")
    val cta: CTA?,

    @field:SerializedName("MediaUrl")
    val mediaURL: String?

) : Parcelable {
    /**
     * readString returns null where null was written, and readParcelable does the same for cta, so
     * no presence flags are used; the read order must mirror writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(BottomMeta::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(text)
        parcel.writeParcelable(cta, flags)
        parcel.writeString(mediaURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomMeta> {
        override fun createFromParcel(parcel: Parcel): BottomMeta {
            return BottomMeta(parcel)
        }

        override fun newArray(size: Int): Array<BottomMeta?> {
            return arrayOfNulls(size)
        }
    }
}
