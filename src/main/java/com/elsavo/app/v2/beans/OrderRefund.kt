/*
 * Holds an order's refund type, status, amount and date, filled by Gson and carried as a
 * Parcelable. The strings use writeString, which keeps null, while the Double amount needs its own
 * flag word. The reader therefore takes two strings, a flag, the optional double and then the
 * date, in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderRefund(
        @SerializedName(value = "RefundType") val refundType: String? = null,
        @SerializedName(value = "RefundStatus") val refundStatus: String? = null,
        @SerializedName(value = "RefundAmount") val refundAmount: Double? = null,
        @SerializedName(value = "RefundDate") val refundDate: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundType)
        parcel.writeString(refundStatus)
        // Presence flag before the nullable amount
        refundAmount?.also {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(refundDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRefund> {
        override fun createFromParcel(parcel: Parcel): OrderRefund {
            // A flag of 0 means no double follows. Reading one anyway would consume the bytes of
            // the date string.
            return OrderRefund(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderRefund?> {
            return arrayOfNulls(size)
        }
    }
}
