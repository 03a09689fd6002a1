/*
 * Carries an optional order status and optional order details, and moves them through a Parcel.
 * Each value is written as a 0/1 presence flag followed by its own parcel form. CREATOR reads the
 * values back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStatusResponseV3(
    @SerializedName("OrderStatus")
    val orderStatus: OrderStatus?,

    @SerializedName("OrderDetails")
    val orderDetails: OrderDetails?
) : Parcelable {

    // Each value is written as a presence flag (0/1) followed by its contents
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderStatus.writeToParcel(parcel, flags)
        }
        if (orderDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentStatusResponseV3> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResponseV3 {
            // Kotlin evaluates the arguments left to right, so orderStatus's flag and contents are
            // read before orderDetails's, matching the write order. The second check is inverted
            // but still treats nonzero as present.
            return PaymentStatusResponseV3(
                if (parcel.readInt() == 0) null else OrderStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) OrderDetails.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PaymentStatusResponseV3?> {
            return arrayOfNulls(size)
        }
    }


}
