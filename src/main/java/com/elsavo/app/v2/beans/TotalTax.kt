/*
 * Pairs a title with an amount string, which Gson maps from the Title and Amount keys, and copies
 * both through an Android Parcel as two strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalTax(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Amount")
    val amount: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalTax> {
        /**
         * Reads title and then amount, the order writeToParcel writes them in, so swapping either
         * side would swap the two values.
         */
        override fun createFromParcel(parcel: Parcel): TotalTax {
            return TotalTax(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TotalTax?> {
            return arrayOfNulls(size)
        }
    }
}
