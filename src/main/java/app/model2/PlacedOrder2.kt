package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An order that a payment placed or paid for, as the payment status lists it ("Orders"): its
 * number, price, delivery date, delivery OTP and product count. Any field is null when absent.
 */
data class PlacedOrder2(
    @SerializedName(value = "OrderNo", alternate = ["Number"])
    val orderNo: String? = null,
    @SerializedName(value = "OrderPrice", alternate = ["TotalPrice"])
    val orderPrice: Double? = null,
    @SerializedName("TargetDeliveryDate")
    val targetDeliveryDate: String? = null,
    @SerializedName("Otp")
    private val otp: String? = null,
    @SerializedName("ProductCount")
    val productCount: Int? = null
) : Parcelable {

    fun getOtp(): String? = otp

    override fun describeContents(): Int = 0

    /**
     * Strings as they are; the nullable numbers each after a presence flag (1 or 0).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        if (orderPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(orderPrice)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(targetDeliveryDate)
        parcel.writeString(otp)
        if (productCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(productCount)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlacedOrder2> {
        override fun createFromParcel(parcel: Parcel): PlacedOrder2 = PlacedOrder2(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int): Array<PlacedOrder2?> = arrayOfNulls(size)
    }
}
