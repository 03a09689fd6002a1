/*
 * Pairs an order id with an amount, both optional. Each is written behind a presence flag so that
 * a null survives the round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentDueOrder(
    @SerializedName("OrderId") val orderId:         Int? = null,
    @SerializedName("Amount") val amount:              Double? = null

):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (orderId == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            // The id is written as an Int, so createFromParcel must read it with readInt rather
            // than readDouble. A width mismatch would also misread amount.
            dest.writeInt(orderId)
        }
        if (amount == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentDueOrder> {
        override fun createFromParcel(parcel: Parcel): PaymentDueOrder {
            return PaymentDueOrder(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PaymentDueOrder?> {
            return arrayOfNulls(size)
        }
    }
}
