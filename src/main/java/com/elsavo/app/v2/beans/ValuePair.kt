/*
 * Pairs a text string with a value string, as named JSON fields, and parcels them as two strings
 * in the order text, then value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValuePair(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("Value")
    val value: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValuePair> {
        override fun createFromParcel(parcel: Parcel): ValuePair {
            // Reads must keep that order; swapping them would quietly exchange text and value,
            // since both are strings.
            return ValuePair(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ValuePair?> {
            return arrayOfNulls(size)
        }
    }
}
