/*
 * Holds one placed order from a payment-status payload. Gson fills it from JSON keys, and it moves
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel mirror each
 * other field by field in the same order. Nullable numbers and the nested PaymentBreakup travel
 * behind a 0/1 presence flag, while strings are written directly because Parcel strings may be
 * null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a payload missing any key still parses. orderNo also accepts the
 * JSON key Number, and orderPrice also accepts TotalPrice.
 */
data class PaymentStatusPlacedOrder(
    @SerializedName("Id")
    val id: String?,
    @SerializedName(value = "OrderNo", alternate = ["Number"])
    val orderNo: String?,
    @SerializedName("AccountId")
    val accountId: String?,
    @SerializedName(value = "OrderPrice", alternate = ["TotalPrice"])
    val orderPrice: Double?,
    @SerializedName("PaidAmount")
    val paidAmount: Double?,
    @SerializedName("OrderStatus")
    val orderStatus: String?,
    @SerializedName("PaymentStatus")
    val paymentStatus: String?,
    @SerializedName("TargetDeliveryDate")
    val targetDeliveryDate: String?,
    @SerializedName("DeliveryTimeSlot")
    val deliveryTimeSlot: String?,
    @SerializedName("Otp")
    val otp: String?,
    @SerializedName("CreatedAt")
    val createdAt: String?,
    @SerializedName("OutstandingAmount")
    val outstandingAmount: Double?,
    @SerializedName("Payment")
    val paymentBreakup: PaymentBreakup?,
    @SerializedName("ProductCount")
    val productCount: Int?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, and each readInt before a number is its
     * presence flag. For orderPrice = 250.0 it reads 1 and then 250.0; a null orderPrice reads 0
     * and consumes no double. Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else PaymentBreakup.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(orderNo)
        dest.writeString(accountId)
        // Flag 0 marks null and skips the value; flag 1 comes before it, matching the checks in
        // the Parcel constructor.
        if (orderPrice == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(orderPrice)
        }
        if (paidAmount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(paidAmount)
        }
        dest.writeString(orderStatus)
        dest.writeString(paymentStatus)
        dest.writeString(targetDeliveryDate)
        dest.writeString(deliveryTimeSlot)
        dest.writeString(otp)
        dest.writeString(createdAt)
        if (outstandingAmount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(outstandingAmount)
        }
        // The nested breakup writes itself inline after its flag, so PaymentBreakup.CREATOR in the
        // constructor must read back exactly what this writes.
        if (paymentBreakup == null) dest.writeInt(0) else {
            dest.writeInt(1)
            paymentBreakup.writeToParcel(dest, flags)
        }
        // productCount is the last field written; a null count costs only the single 0 flag.
        if (productCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(productCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it; newArray returns an array of nulls
     * for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<PaymentStatusPlacedOrder> {
        override fun createFromParcel(parcel: Parcel) = PaymentStatusPlacedOrder(parcel)

        override fun newArray(size: Int): Array<PaymentStatusPlacedOrder?> {
            return arrayOfNulls(size)
        }
    }
}
