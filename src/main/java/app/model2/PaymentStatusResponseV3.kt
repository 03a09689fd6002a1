/*
 * Holds an optional order status and optional order details parsed from JSON, and passes them
 * through Android parcels. Each field is written as an int presence flag. When the flag is 1, the
 * nested object's own data follows, and the private constructor reads everything back in the same
 * order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStatusResponseV3(
    @SerializedName("OrderStatus")
    val orderStatus: OrderStatus?,
    @SerializedName("OrderDetails")
    val orderDetails: OrderDetails?
) : Parcelable {
    /**
     * Argument order matters: the status flag and its data are consumed before the details flag,
     * matching the order in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { OrderStatus.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let {  OrderDetails.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        orderStatus?.let {
            parcel.writeInt(1)
            orderStatus.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }

        orderDetails?.let {
            parcel.writeInt(1)
            orderDetails.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatusResponseV3> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResponseV3 {
            return PaymentStatusResponseV3(parcel)
        }

        override fun newArray(size: Int): Array<PaymentStatusResponseV3?> {
            return arrayOfNulls(size)
        }
    }

}
