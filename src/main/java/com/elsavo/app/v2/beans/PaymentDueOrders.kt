/*
 * Groups a total due, the PaymentDueOrder entries it covers and two display strings. They are
 * converted to and from a Parcel in the order totalDueAmount, orders, dueString, reasonString. The
 * total is kept as a String, not a number, and is passed through as given.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentDueOrders(
    @SerializedName("TotalDueAmount") val totalDueAmount:          String? = null,
    @SerializedName("Orders") val orders:                          List<PaymentDueOrder>? = null,
    @SerializedName("DueString") val dueString:                    String? = null,
    @SerializedName("ReasonString") val reasonString:              String? = null

):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalDueAmount)
        // Unlike a string, a list has no null marker of its own, so it gets a presence flag and a
        // count. Each entry then writes its own flags.
        if (orders == null)dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(orders.size)
            for (item in orders){
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(dueString)
        dest.writeString(reasonString)
    }

    companion object CREATOR : Parcelable.Creator<PaymentDueOrders> {
        override fun createFromParcel(parcel: Parcel): PaymentDueOrders {
            return PaymentDueOrders(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Example: a list of size 3 is rebuilt by three CREATOR calls, and only then
                    // are dueString and reasonString read.
                    val _tmpOrders = parcel.readInt()
                    ArrayList<PaymentDueOrder>(_tmpOrders).also {
                        for (i in 0 until _tmpOrders) {
                            it.add(PaymentDueOrder.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentDueOrders?> {
            return arrayOfNulls(size)
        }
    }
}
