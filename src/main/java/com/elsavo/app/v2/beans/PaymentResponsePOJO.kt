/*
 * Holds a payment response and passes it through Android Parcels: ordered items, a payment method
 * code, callback URL, payment number, GUID and total payable amount as a string. The order list
 * uses a presence int, a count and then the items. The constructor reads fields back in
 * writeToParcel's exact sequence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentResponsePOJO(
    @SerializedName("OrderList") val orders: List<OrderedItem>?=null,
    @SerializedName("PaymentMethod") val paymentMethod: Int?=null,
    @SerializedName("CallbackUrl") val callbackUrl: String?=null,
    @SerializedName("PaymentNo") val paymentNo: String?=null,
    @SerializedName("PaymentGuid") val paymentGuid: String?=null,
    @SerializedName("TotalPayableAmount") val totalPayableAmount: String?=null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else arrayListOf<OrderedItem>()
            .apply {
                repeat(parcel.readInt()){
                    add(OrderedItem.CREATOR.createFromParcel(parcel))
                }
            },
        if(parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(orders==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(orders.size)
            orders.forEach { data ->
                data.writeToParcel(parcel, flags)
            }
        }

        if(paymentMethod == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(paymentMethod)
        }
        // These four strings rely on writeString's own null handling and must be read in this same
        // order.
        parcel.writeString(callbackUrl)
        parcel.writeString(paymentNo)
        parcel.writeString(paymentGuid)
        parcel.writeString(totalPayableAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentResponsePOJO> {
        override fun createFromParcel(parcel: Parcel): PaymentResponsePOJO {
            return PaymentResponsePOJO(parcel)
        }

        override fun newArray(size: Int): Array<PaymentResponsePOJO?> {
            return arrayOfNulls(size)
        }
    }

}
