/*
 * Holds a status popup's heading, text, image and background media URLs plus an optional CTA, with
 * Gson keys set by SerializedName, and is parcelled field by field. Five strings are written and
 * then the CTA, and the Parcel constructor consumes them in exactly that order. Reordering either
 * side would shift every later value into the wrong property.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

class PopupStatusActionData(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("BackgroundImageUrl") val backgroundImageUrl: String? = null,
    @SerializedName("BackgroundAnimationUrl") val backgroundAnimationUrl: String? = null,
    @SerializedName("CTA") val cta: CTA? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PopupStatusActionData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(text)
        parcel.writeString(imageUrl)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(backgroundAnimationUrl)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupStatusActionData> {
        override fun createFromParcel(parcel: Parcel): PopupStatusActionData {
            return PopupStatusActionData(parcel)
        }

        override fun newArray(size: Int): Array<PopupStatusActionData?> {
            return arrayOfNulls(size)
        }
    }
}
