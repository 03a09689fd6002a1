/*
 * Carries an optional order id and amount parsed from the JSON keys "OrderId" and "Amount", and
 * passes them through parcels. Each value is written as a 1/0 flag, followed by the primitive only
 * when it is present, and createFromParcel reads a flag before each value in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrderAmount(
    @SerializedName("OrderId") val orderId: Int? = null,
    @SerializedName("Amount") val amount: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeInt cannot store null, hence the separate flag.
        if (orderId != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderId)
        } else {
            parcel.writeInt(0)
        }
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderAmount> {
        override fun createFromParcel(parcel: Parcel): OrderAmount {
            return OrderAmount(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<OrderAmount?> {
            return arrayOfNulls(size)
        }
    }
}
