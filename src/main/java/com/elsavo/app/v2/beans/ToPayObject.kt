/*
 * Describes an amount to pay, both as a number and as display text, with a heading and an optional
 * savings image and text. Gson parses it from JSON, and it passes between components as a
 * Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ToPayObject(
    @SerializedName("Amount")
    val amount: Double? = null,
    @SerializedName("AmountString")
    val amountString: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SavingsImg")
    val savingsImg: String? = null,
    @SerializedName("SavingsString")
    val savingsString: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        // The four strings follow in declaration order. writeString and readString carry null
        // themselves, so they need no flag.
        parcel.writeString(amountString)
        parcel.writeString(heading)

        parcel.writeString(savingsImg)
        parcel.writeString(savingsString)
    }

    companion object CREATOR : Parcelable.Creator<ToPayObject> {
        override fun createFromParcel(parcel: Parcel): ToPayObject {
            return ToPayObject(parcel)
        }

        override fun newArray(size: Int): Array<ToPayObject?> {
            return arrayOfNulls(size)
        }

    }

}
