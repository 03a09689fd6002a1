/*
 * Holds a text value, its placeholder and a nullable disabled flag parsed from JSON, and parcels
 * them in the order text, placeholder, flag. The nullable Boolean takes two ints, a presence flag
 * and then 1 or 0, so null, true and false all survive a round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BusinessDetails(

    @field:SerializedName("text")
    val text: String? = null,
    @field:SerializedName("placeHolderText")
    val placeHolderText: String? = null,
    @field:SerializedName("isDisabled")
    val isDisabled: Boolean? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(placeHolderText)
        // Presence flag, followed by the value when present
        if (isDisabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessDetails> {
        override fun createFromParcel(parcel: Parcel): BusinessDetails {
            return BusinessDetails(parcel)
        }

        override fun newArray(size: Int): Array<BusinessDetails?> {
            return arrayOfNulls(size)
        }
    }
}
