/*
 * Carries an optional integer order id and an order number from the OrderId and OrderNumber keys,
 * and writes the id as a presence flag plus value because a nullable Int has no direct Parcel
 * form.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnRatedOrderResponse(
    @SerializedName("OrderId")
    val orderId: Int?,
    @SerializedName("OrderNumber")
    val orderNumber: String?
) : Parcelable {
    override fun toString(): String {
        return "UnRatedOrderResponse(orderId=$orderId, OrderNumber=$orderNumber)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether an order id follows
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderId)
        }
        parcel.writeString(orderNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnRatedOrderResponse> {
        override fun createFromParcel(parcel: Parcel): UnRatedOrderResponse {
            return UnRatedOrderResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UnRatedOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
