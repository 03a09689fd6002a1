/*
 * Carries two amount strings and a heading, which Gson maps from the AmountString, AmountSubString
 * and Heading keys, and moves them through an Android Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TotalAmount(
    @SerializedName("AmountString")
    val amountString: String? = null,
    @SerializedName("AmountSubString")
    val amountSubString: String? = null,
    @SerializedName("Heading")
    val heading: String? = null
) : Parcelable {
    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in that same
     * order, because a Parcel stores no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amountString)
        parcel.writeString(amountSubString)
        parcel.writeString(heading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalAmount> {
        override fun createFromParcel(parcel: Parcel): TotalAmount {
            return TotalAmount(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TotalAmount?> {
            return arrayOfNulls(size)
        }
    }
}
