/*
 * Summarises a cart's totals: counts and prices as display strings, a checkout switch with its
 * message, and a numeric payable amount. The nullable Boolean and Double fields are each parceled
 * as a presence int followed by the value, so null stays distinct from false or 0.0.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("DeliveryCount")
    val deliveryCount: String? = null,
    @SerializedName("ItemCount")
    val itemCount: String? = null,
    @SerializedName("PriceBeforeSaving")
    val priceBeforeSaving: String? = null,
    @SerializedName("PriceAfterSaving")
    val priceAfterSaving: String? = null,
    @SerializedName("EnableCheckout")
    val enableCheckout: Boolean? = null,
    @SerializedName("CheckoutMessage")
    val checkoutMessage: String? = null,
    @SerializedName("PayableAmount")
    val payableAmount: Double? = null,
    @SerializedName("PackageCount")
    val packageCount: String? = null,
) : Parcelable {
    /**
     * The Boolean travels as ints: flag 1 then 1 reads back true, flag 1 then 0 reads false, and a
     * flag of 0 reads null without consuming a second int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryCount)
        dest.writeString(itemCount)
        dest.writeString(priceBeforeSaving)
        dest.writeString(priceAfterSaving)
        // apply returns its receiver, so the elvis branch runs only when enableCheckout is null,
        // including when its value is false.
        enableCheckout?.apply {
            dest.writeInt(1)
            dest.writeInt(if (this) {
                1
            } else 0)
        } ?: dest.writeInt(0)

        dest.writeString(checkoutMessage)
        payableAmount?.apply {
            dest.writeInt(1)
            dest.writeDouble(this)
        } ?: dest.writeInt(0)

        dest.writeString(packageCount)
    }

    companion object CREATOR : Parcelable.Creator<Total> {
        override fun createFromParcel(parcel: Parcel): Total = Total(parcel)

        override fun newArray(size: Int): Array<Total?> = arrayOfNulls(size)
    }
}
