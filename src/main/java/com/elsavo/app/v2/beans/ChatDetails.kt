/*
 * Carries a chat heading, an icon path and an optional CTA. Gson reads them from JSON under the
 * serialized keys, and they pass between Android components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ChatDetails(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("IconPath") val IconPath: String? = null,
    @SerializedName("CTA") val cta: CTA? = null
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A null CTA comes back as
     * null because writeParcelable records the null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ChatDetails::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(IconPath)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatDetails> {
        override fun createFromParcel(parcel: Parcel): ChatDetails {
            return ChatDetails(parcel)
        }

        override fun newArray(size: Int): Array<ChatDetails?> {
            return arrayOfNulls(size)
        }
    }
}
