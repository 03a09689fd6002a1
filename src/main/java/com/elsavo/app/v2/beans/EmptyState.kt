/*
 * Holds three optional strings parsed from JSON with Gson: a title, a subtitle and a refund
 * policy. It is passed as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmptyState(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SubTitle")
    val subTitle: String? = null,
    @SerializedName("RefundPolicy")
    val refundPolicy: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so these fields need no
        // presence flags.
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(refundPolicy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmptyState> {
        override fun createFromParcel(parcel: Parcel): EmptyState {
            // Reads follow the write order. Because every field is a string, a reordering would
            // not fail; it would put, for example, the subtitle into the title.
            return EmptyState(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmptyState?> {
            return arrayOfNulls(size)
        }
    }
}
