/*
 * Carries a popup's display strings and an optional CTA. SerializedName gives the JSON key Gson
 * uses for each property, and the class crosses Android component boundaries as a Parcelable.
 * writeToParcel emits the eight strings and then the CTA in declaration order, and the Parcel
 * constructor reads them back in that same order. Any field that is added, removed or reordered
 * must therefore change in both places together. The CREATOR companion is what the platform uses
 * to rebuild instances.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

class PopupNotifyActionData(
    @SerializedName("Message") val message: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("OuterBackgroundColor") val outerBackgroundColor: String? = null,
    @SerializedName("MessageTextColor") val messageTextColor: String? = null,
    @SerializedName("InnerText") val innerText: String? = null,
    @SerializedName("InnerSubtext") val innerSubtext: String? = null,
    @SerializedName("InnerBackgroundColor") val innerBackgroundColor: String? = null,
    @SerializedName("InnerTextColor") val innerTextColor: String? = null,
    @SerializedName("CTA") val cta: CTA? = null
) : Parcelable {

    /**
     * Kotlin evaluates these arguments left to right, which is what makes each read line up with
     * its matching write. A null string written by writeString comes back as null here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PopupNotifyActionData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(imageUrl)
        parcel.writeString(outerBackgroundColor)
        parcel.writeString(messageTextColor)
        parcel.writeString(innerText)
        parcel.writeString(innerSubtext)
        parcel.writeString(innerBackgroundColor)
        parcel.writeString(innerTextColor)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupNotifyActionData> {
        override fun createFromParcel(parcel: Parcel): PopupNotifyActionData {
            return PopupNotifyActionData(parcel)
        }

        override fun newArray(size: Int): Array<PopupNotifyActionData?> {
            return arrayOfNulls(size)
        }
    }
}
