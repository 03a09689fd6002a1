/*
 * Describes one placed order as returned by the server, mapped by Gson from capitalised JSON keys,
 * and parcels itself field by field so PlaceOrderResponse can embed a list of them. Strings are
 * written directly, while the four amounts (debited, price, outstanding, paid) each carry an int
 * presence flag before the double; createFromParcel must read the twelve fields in the same
 * sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlacedOrder(

    @SerializedName("CreatedAt") val createdAt: String?,
    @SerializedName("DebitedAmount") val debitedAmount: Double?,
    @SerializedName("DeliveryTimeSlot") val deliveryTimeSlot: String?,
    @SerializedName("OrderNo") val orderNo: String?,
    @SerializedName("OrderPrice") val orderPrice: Double?,
    @SerializedName("OrderStatus") val orderStatus: String?,
    @SerializedName("Otp") val otp: String?,
    @SerializedName("OutstandingAmount") val outstandingAmount: Double?,
    @SerializedName("PaidAmount") val paidAmount: Double?,
    @SerializedName("PaymentNumber") val paymentNumber: String?,
    @SerializedName("PaymentStatus") val paymentStatus: String?,
    @SerializedName("TargetDeliveryDate") val targetDeliveryDate: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: orderPrice 250.0 writes 1 then 250.0; a null outstandingAmount writes only 0,
     * leaving the next slot for paidAmount's flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No field count or end marker is written, so a reader knows where this order stops only
        // by following the same fixed layout.
        parcel.writeString(createdAt)
        if (debitedAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(debitedAmount)
        }
        parcel.writeString(deliveryTimeSlot)
        parcel.writeString(orderNo)
        if (orderPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(orderPrice)
        }
        parcel.writeString(orderStatus)
        parcel.writeString(otp)
        if (outstandingAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(outstandingAmount)
        }
        if (paidAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(paidAmount)
        }
        parcel.writeString(paymentNumber)
        parcel.writeString(paymentStatus)
        parcel.writeString(targetDeliveryDate)
    }

    companion object CREATOR : Parcelable.Creator<PlacedOrder> {
        /**
         * Arguments are positional and follow constructor order, which matches the write order;
         * moving a constructor parameter without moving its write and read breaks the round trip.
         */
        override fun createFromParcel(parcel: Parcel): PlacedOrder {
            return PlacedOrder(
                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readDouble(),

                parcel.readString(),

                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),

                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readDouble(),

                if (parcel.readInt() == 0) null else parcel.readDouble(),

                parcel.readString(),

                parcel.readString(),

                parcel.readString(),


                )
        }

        /**
         * Returns a typed array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<PlacedOrder?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PlacedOrder(createdAt=$createdAt, debitedAmount=$debitedAmount, deliveryTimeSlot=$deliveryTimeSlot, orderNo=$orderNo, orderPrice=$orderPrice, orderStatus=$orderStatus, otp=$otp, outstandingAmount=$outstandingAmount, paidAmount=$paidAmount, paymentNumber=$paymentNumber, paymentStatus=$paymentStatus, targetDeliveryDate=$targetDeliveryDate)"
    }


}
