/*
 * Carries a receiver text and key, mapped by Gson from "receiverText" and "receiverKey", as a
 * Parcelable. Both strings are written and read in the same order, text first; swapping the order
 * on one side alone would put the key into the text field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReceiverData(
    @SerializedName("receiverText") var receiverText: String? = null,
    @SerializedName("receiverKey") var receiverKey: String? = null,
) :Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents()=0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(receiverText)
        dest.writeString(receiverKey)
    }

    companion object CREATOR : Parcelable.Creator<ReceiverData> {
        override fun createFromParcel(parcel: Parcel): ReceiverData {
            return ReceiverData(parcel)
        }

        override fun newArray(size: Int): Array<ReceiverData?> {
            return arrayOfNulls(size)
        }
    }
}
