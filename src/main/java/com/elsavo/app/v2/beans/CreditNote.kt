/*
 * Describes one credit note: its number, creation date, amount and a delivery charge refund text.
 * Gson accepts either "CreationDateTime" or "CreatedAt" for the date, and either "CreditAmount" or
 * "Amount" for the amount. In the Parcel only the Double gets a 1/0 presence flag, because the
 * strings carry null by themselves.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditNote(
    @SerializedName("CreditNoteNumber",)
    val creditNoteNumber: String? = null,

    @SerializedName(value = "CreationDateTime",alternate = ["CreatedAt"])
    val creationDate: String? = null,

    @SerializedName(value = "CreditAmount",alternate = ["Amount"])
    val amount: Double? = null,

    @SerializedName("DeliveryChargeRefundString")
    val deliveryChargeRefundString:String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creditNoteNumber)
        parcel.writeString(creationDate)
        // An amount of 150.0 writes 1 then 150.0, while a null amount writes just 0.
        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } ?: parcel.writeInt(0)
        parcel.writeString(deliveryChargeRefundString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditNote> {
        override fun createFromParcel(parcel: Parcel): CreditNote {
            return CreditNote(parcel)
        }

        override fun newArray(size: Int): Array<CreditNote?> {
            return arrayOfNulls(size)
        }
    }
}
