/*
 * Holds the server's reply to placing an order, filled by Gson from the JSON keys, and copies
 * itself through an Android Parcel. writeToParcel and CREATOR.createFromParcel must visit the nine
 * fields in the same order; each nullable number is preceded by an int flag (0 for null, 1 for
 * present), strings rely on Parcel's own null handling, and orders are delegated to PlacedOrder's
 * parcel code.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlaceOrderResponse(

    @SerializedName("CreditAmount") val creditAmount: Double?, @SerializedName("OnlineAmount") val onlineAmount: Double?, @SerializedName("Orders") val orders: List<PlacedOrder>?, @SerializedName("PaymentGuid") val paymentGuid: Int?, @SerializedName("GatewayInfo") val gatewayInfo: String?, @SerializedName("TotalOutstandingAmount") val totalOutstandingAmount: Double?, @SerializedName("WalletAmount") val walletAmount: Double?, @SerializedName("RedirectUrl") val redirectUrl: String?, @SerializedName("RupifiPaymentRedirectUrl") val rupifiPaymentRedirectUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: creditAmount 12.5 writes 1 then 12.5, while null writes only 0, so the reader knows
     * whether a double follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (creditAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(creditAmount)
        }
        if (onlineAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(onlineAmount)
        }
        // A present list writes flag 1, its size, then each order in sequence; an empty list
        // writes 1 then 0 and is read back as an empty list, not null.
        if (orders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orders.size)
            for (i in orders) {
                i.writeToParcel(parcel,flags)
            }
        }
        if (paymentGuid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentGuid)
        }
        parcel.writeString(gatewayInfo)
        if (totalOutstandingAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalOutstandingAmount)
        }
        if (walletAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(walletAmount)
        }
        parcel.writeString(redirectUrl)
        parcel.writeString(rupifiPaymentRedirectUrl)
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so adding or moving a field on
     * one side alone misaligns every later read; the walletAmount slot tests != 0 instead of == 0,
     * which means the same.
     */
    companion object CREATOR : Parcelable.Creator<PlaceOrderResponse> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderResponse {
            return PlaceOrderResponse(
                if (parcel.readInt() == 0) null else parcel.readDouble(),

                if (parcel.readInt() == 0) null else parcel.readDouble(),

                if (parcel.readInt() == 0) null else ArrayList<PlacedOrder>().apply {
                    // The count is read once when the range is built, then that many PlacedOrder
                    // records are consumed.
                    for (i in 0 until parcel.readInt()) {
                        add(PlacedOrder.CREATOR.createFromParcel(parcel))
                    }
                },

                if (parcel.readInt() == 0) null else parcel.readInt(),

                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readDouble(),

                if (parcel.readInt() != 0) parcel.readDouble() else null,

                parcel.readString(),

                parcel.readString(),

                )
        }

        override fun newArray(size: Int): Array<PlaceOrderResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PlaceOrderResponse(creditAmount=$creditAmount, onlineAmount=$onlineAmount, orders=$orders, paymentGuid=$paymentGuid, gatewayInfo=$gatewayInfo, totalOutstandingAmount=$totalOutstandingAmount, walletAmount=$walletAmount, redirectUrl=$redirectUrl, rupifiPaymentRedirectUrl=$rupifiPaymentRedirectUrl)"
    }


}
