/*
 * Describes a header with an image address, title, subtitle, call to action and optional bottom
 * container, mapped from JSON and made Parcelable. The Parcel constructor reads in the same order
 * that writeToParcel writes, so the two must change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class Header(
    @SerializedName("Image")
    val imageURL: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("SubTitle")
    val subTitle: String?,
    @SerializedName("CTA")
    val cta: CTA?,
    @SerializedName("BottomContainer")
    val bottomContainer: HeaderBottomContainer?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Header::class.java.classLoader),
        parcel.readInt().let {
            // Nonzero means writeToParcel wrote 1 and then the HeaderBottomContainer body inline.
            if(it != 0)
                HeaderBottomContainer.CREATOR.createFromParcel(parcel)
            else
                null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeParcelable(cta, flags)
        if(bottomContainer != null) {
            parcel.writeInt(1)
            bottomContainer.writeToParcel(parcel, flags)
        }else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            return Header(parcel)
        }

        override fun newArray(size: Int): Array<Header?> {
            return arrayOfNulls(size)
        }
    }
}
