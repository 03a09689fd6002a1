/*
 * Holds two optional message strings and writes them to a Parcel as two strings, which are read
 * back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMeta(
    @SerializedName("PaymentMethodChangeMessage") val paymentMethodChangeMessage:          String?,
    @SerializedName("SelectPaymentMethodMessage") val selectPaymentMethodMessage:          String?

):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentMethodChangeMessage)
        dest.writeString(selectPaymentMethodMessage)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMeta> {
        override fun createFromParcel(parcel: Parcel): PaymentMeta {
            // Both reads are arguments evaluated left to right, so the first string read fills
            // paymentMethodChangeMessage. Swapping the constructor parameters would swap the two
            // messages.
            return PaymentMeta(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentMeta?> {
            return arrayOfNulls(size)
        }
    }
}
