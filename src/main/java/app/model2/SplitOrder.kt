/*
 * Carries one split order's counts, share CTA, delivery, OTP, identifiers, payment-status tag and
 * balance, mapped by Gson from capitalised JSON keys. The Parcel constructor reads and
 * writeToParcel writes the same sequence. Each nullable nested object is preceded by an int
 * presence flag. Strings go through writeString/readString, which carry null on their own. CREATOR
 * delegates to the Parcel constructor.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SplitOrder(
    @field:SerializedName("TotalItems") val totalItems: String?,
    @field:SerializedName("TotalDeliveries") val totalDeliveries: String?,
    @field:SerializedName("ShareDetailsCTA") val shareDetailsCta: CTA?,
    @field:SerializedName("Delivery") val delivery: OrderDelivery?,
    @field:SerializedName("OTP") val otp: String?,
    @field:SerializedName("OrderId") val orderId: String?,
    @field:SerializedName("OrderNumber") val orderNumber: String?,
    @field:SerializedName("PaymentStatus") val paymentStatus: Tag?,
    @field:SerializedName("Balance") val balance: String?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the reads follow field order: two strings, a flag
     * plus CTA, a flag plus delivery, three strings, a flag plus Tag, then balance. Reordering any
     * argument shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { CTA.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { OrderDelivery.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Tag.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalItems)
        parcel.writeString(totalDeliveries)
        // Example: a null CTA with a present delivery writes 0 and then 1, followed by the
        // delivery's own data. The constructor then skips the CTA and reads the delivery.
        if (shareDetailsCta != null) {
            parcel.writeInt(1)
            shareDetailsCta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (delivery != null) {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(otp)
        parcel.writeString(orderId)
        parcel.writeString(orderNumber)
        if (paymentStatus != null) {
            parcel.writeInt(1)
            paymentStatus.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Balance is written last, so it must also stay the final constructor read.
        parcel.writeString(balance)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SplitOrder(totalItems=$totalItems, totalDeliveries=$totalDeliveries, shareCTA=$shareDetailsCta, delivery=$delivery, otp=$otp, orderId=$orderId, orderNumber=$orderNumber, paymentStatus=$paymentStatus, balance=$balance)"
    }

    companion object CREATOR : Parcelable.Creator<SplitOrder> {
        override fun createFromParcel(parcel: Parcel): SplitOrder {
            return SplitOrder(parcel)
        }

        override fun newArray(size: Int): Array<SplitOrder?> {
            return arrayOfNulls(size)
        }
    }
}
