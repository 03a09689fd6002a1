/*
 * Holds a reply nested under a "response" key, with credit, online and wallet amounts, the placed
 * orders, a payment id and an outstanding total. Both classes are Parcelables with hand-written
 * formats. The outer class writes a presence flag and then hands off to PlaceOrderResponse2, whose
 * parcel constructor must read the fields in exactly the order its writeToParcel wrote them.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class PlaceOrderResponse(
    @SerializedName("response")
    val response: PlaceOrderResponse2?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PlaceOrderResponsePOJO(response=$response)"
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderResponse> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderResponse {
            return PlaceOrderResponse(
                if (parcel.readInt() != 0) PlaceOrderResponse2.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderResponse?> {
            return arrayOfNulls(size)
        }
    }

}

data class PlaceOrderResponse2(
    @SerializedName("CreditAmount")
    val creditAmount: Double?,
    @SerializedName("OnlineAmount")
    val onlineAmount: Double?,
    @SerializedName("Orders")
    val orders: List<PlacedOrder>?,
    @SerializedName("PaymentGuid")
    val paymentGuid: Int?,
    @SerializedName("TotalOutstandingAmount")
    val totalOutstandingAmount: Double?,
    @SerializedName("WalletAmount")
    val walletAmount: Double?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, which keeps the reads in step with the write
     * order: creditAmount, onlineAmount, orders, paymentGuid, totalOutstandingAmount,
     * walletAmount.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) {
            // This size was written right after the orders flag; two orders appear in the parcel
            // as 1, 2, then two PlacedOrder bodies.
            val size = parcel.readInt()
            ArrayList<PlacedOrder>(size).apply {
                // The elements were written with writeToParcel and no class name, so each one is
                // rebuilt through the PlacedOrder creator that parcelableCreator returns.
                repeat(size) { add(parcelableCreator<PlacedOrder>().createFromParcel(parcel)) }
            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null) {
    }

    // Each nullable value is written as a 1/0 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (creditAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(creditAmount)
        } else {
            parcel.writeInt(0)
        }
        if (onlineAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(onlineAmount)
        } else {
            parcel.writeInt(0)
        }
        if (orders != null) {
            parcel.writeInt(1)
            parcel.writeInt(orders.size)
            for (order in orders) {
                order.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // paymentGuid is an Int, so it uses writeInt where the amount fields use writeDouble, and
        // the constructor must read it with readInt at this position.
        if (paymentGuid != null) {
            parcel.writeInt(1)
            parcel.writeInt(paymentGuid)
        } else {
            parcel.writeInt(0)
        }
        if (totalOutstandingAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(totalOutstandingAmount)
        } else {
            parcel.writeInt(0)
        }
        if (walletAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(walletAmount)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceOrderResponse2> {
        /**
         * Hands off to the secondary constructor, so the read order is defined in one place only.
         */
        override fun createFromParcel(parcel: Parcel): PlaceOrderResponse2 {
            return PlaceOrderResponse2(parcel)
        }

        override fun newArray(size: Int): Array<PlaceOrderResponse2?> {
            return arrayOfNulls(size)
        }
    }
}
