/*
 * Carries a payment request to Android Parcels: ordered items, wallet and order flags, an existing
 * payment record value and a callback URL. Each nullable list or Boolean is written with a leading
 * presence int, so the Parcel constructor can restore null separately from an empty list or false.
 * Both sides must keep the same field order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentRequestPOJO(
    @SerializedName("OrderList") val orders: List<OrderedItem>?=null,
    @SerializedName("IsWalletTicked") val isWalletTicked: Boolean?=null,
    @SerializedName("PayingForPlacedOrders") val payingForPlacedOrders: Boolean?=null,
    @SerializedName("GoingToPaymentGateway") val goingToPaymentGateway: Boolean?=null,
    @SerializedName("ExistingPaymentRecordUpdating") val existingPaymentRecordUpdating: String?=null,
    @SerializedName("CallbackUrl") val callbackUrl: String?=null
): Parcelable {
    /**
     * Reads the list as a presence int, a count, then that many OrderedItem entries. For example,
     * 1, 2, item, item gives a two-item list, and a lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else
        arrayListOf<OrderedItem>()
            .apply {
                repeat(parcel.readInt()){
                    add(OrderedItem.CREATOR.createFromParcel(parcel))
                }
            },
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        if(parcel.readInt()==0) null else parcel.readInt()!=0,
        parcel.readString(),
        parcel.readString()
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(orders==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many OrderedItem records to
            // consume before the Boolean flags.
            parcel.writeInt(orders.size)
            orders.forEach { data ->
                data.writeToParcel(parcel, flags)
            }
        }
        // Each Boolean takes one int when null and two otherwise. It is 0 for null, or 1 followed
        // by 1 for true or 0 for false.
        if(isWalletTicked==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(if(isWalletTicked) 1 else 0)
        }

        if(payingForPlacedOrders==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(if(payingForPlacedOrders) 1 else 0)
        }

        if(goingToPaymentGateway==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(if(goingToPaymentGateway) 1 else 0)
        }

        // writeString encodes null itself, so these two strings need no presence int.
        parcel.writeString(existingPaymentRecordUpdating)
        parcel.writeString(callbackUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentRequestPOJO> {
        override fun createFromParcel(parcel: Parcel): PaymentRequestPOJO {
            return PaymentRequestPOJO(parcel)
        }

        override fun newArray(size: Int): Array<PaymentRequestPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
