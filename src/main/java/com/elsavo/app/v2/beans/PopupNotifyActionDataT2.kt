/*
 * Holds a second popup layout's headings, text, background media, theme and optional CTA, with
 * JSON keys for Gson given by SerializedName, and moves between components as a Parcelable. The
 * Parcel constructor and writeToParcel follow one fixed sequence of seven strings and then the
 * CTA, so both sides must change in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

class PopupNotifyActionDataT2(
    @SerializedName("HeadingImageUrl") val headingImageUrl: String? = null,
    @SerializedName("HeadingText1") val headingText1: String? = null,
    @SerializedName("HeadingText2") val headingText2: String? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("BackgroundImageUrl") val backgroundImageUrl: String? = null,
    @SerializedName("BackgroundAnimationUrl") val backgroundAnimationUrl: String? = null,
    @SerializedName("Theme") val theme: String? = null,
    @SerializedName("CTA") val cta: CTA? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PopupNotifyActionDataT2::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headingImageUrl)
        parcel.writeString(headingText1)
        parcel.writeString(headingText2)
        parcel.writeString(text)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(backgroundAnimationUrl)
        parcel.writeString(theme)
        // writeParcelable records the CTA's class name before its contents, and the reader
        // resolves that name with this class's class loader. A null CTA is written as a null
        // marker and is read back as null.
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupNotifyActionDataT2> {
        override fun createFromParcel(parcel: Parcel): PopupNotifyActionDataT2 {
            return PopupNotifyActionDataT2(parcel)
        }

        override fun newArray(size: Int): Array<PopupNotifyActionDataT2?> {
            return arrayOfNulls(size)
        }
    }
}
