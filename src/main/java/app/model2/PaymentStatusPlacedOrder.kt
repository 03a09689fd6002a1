/*
 * Models a placed order with its number, price, paid and outstanding amounts, statuses, delivery
 * date and slot, OTP, product count and a nested PaymentBreakup. Gson fills orderNo from either
 * "OrderNo" or "Number" and orderPrice from either "OrderPrice" or "TotalPrice". As a Parcelable
 * it writes strings with writeString, and writes the Doubles and the Int behind a 1 or 0 presence
 * flag. The nested PaymentBreakup also sits behind a flag and is written through its own
 * writeToParcel. None of the constructor parameters has a default, so createFromParcel supplies
 * all fourteen positionally.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// data class of a placed order with its payment details and gson serialized names
data class PaymentStatusPlacedOrder(

    @SerializedName("Id") private val id: String?,

    @SerializedName(value = "OrderNo", alternate = ["Number"]) val orderNo: String?,

    @SerializedName("AccountId") private val accountId: String?,

    @SerializedName(value = "OrderPrice", alternate = ["TotalPrice"]) val orderPrice: Double?,

    @SerializedName("PaidAmount") private val paidAmount: Double?,

    @SerializedName("OrderStatus") private val orderStatus: String?,

    @SerializedName("PaymentStatus") private val paymentStatus: String?,

    @SerializedName("TargetDeliveryDate") val targetDeliveryDate: String?,

    @SerializedName("DeliveryTimeSlot") private val deliveryTimeSlot: String?,

    @SerializedName("Otp") val otp: String?,

    @SerializedName("CreatedAt") private val createdAt: String?,

    @SerializedName("OutstandingAmount") private val outstandingAmount: Double?,

    @SerializedName("Payment") private val paymentBreakup: PaymentBreakup?,

    @SerializedName("ProductCount") val productCount: Int?

):Parcelable{
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the only contract with createFromParcel. Nothing in the stream names a
     * field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(orderNo)
        dest.writeString(accountId)
        // An orderPrice of 499.5 writes the int 1 and then the double 499.5. A null writes only 0.
        if (orderPrice != null) {
            dest.writeInt(1)
            dest.writeDouble(orderPrice)
        } else {
            dest.writeInt(0)
        }
        if (paidAmount != null) {
            dest.writeInt(1)
            dest.writeDouble(paidAmount)
        } else {
            dest.writeInt(0)
        }
        // Six strings follow one another here. Swapping two of them would still read without error
        // but would put the values into the wrong fields.
        dest.writeString(orderStatus)
        dest.writeString(paymentStatus)
        dest.writeString(targetDeliveryDate)
        dest.writeString(deliveryTimeSlot)
        dest.writeString(otp)
        dest.writeString(createdAt)
        if (outstandingAmount != null) {
            dest.writeInt(1)
            dest.writeDouble(outstandingAmount)
        } else {
            dest.writeInt(0)
        }

        // The flag lets a null breakup be skipped. Otherwise PaymentBreakup appends its own
        // fields, which PaymentBreakup.CREATOR must read back in full.
        if (paymentBreakup != null) {
            dest.writeInt(1)
            paymentBreakup.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // productCount is written last, so it is also the last value createFromParcel reads.
        if (productCount != null) {
            dest.writeInt(1)
            dest.writeInt(productCount)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatusPlacedOrder> {

        override fun createFromParcel(parcel: Parcel): PaymentStatusPlacedOrder {
            // Arguments follow the write order. Each conditional reads its flag before its value,
            // relying on left-to-right argument evaluation.
            return PaymentStatusPlacedOrder(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) PaymentBreakup.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns an all-null array of the given size for Parcelable.Creator.
         */
        override fun newArray(size: Int): Array<PaymentStatusPlacedOrder?> {
            return arrayOfNulls(size)
        }
    }
}
