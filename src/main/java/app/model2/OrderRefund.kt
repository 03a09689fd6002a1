package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents refund details for an order.
 *
 * @property refundType The type of refund
 * @property refundStatus The status of the refund
 * @property refundAmount The refund amount
 * @property refundDate The refund date
 */
data class OrderRefund(
    @SerializedName("RefundType")
    private val refundType: String? = null,

    @SerializedName("RefundStatus")
    private val refundStatus: String? = null,

    @SerializedName("RefundAmount")
    private val refundAmount: Double? = null,

    @SerializedName("RefundDate")
    private val refundDate: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // A leading flag tells whether the amount follows
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString()
    )

    /**
     * Write order must mirror the parcel constructor: type, status, amount flag with optional
     * amount, date. A null amount writes only a 0 flag, so the date comes straight after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundType)
        parcel.writeString(refundStatus)
        val refundAmount = this.refundAmount
        if (refundAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(refundAmount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(refundDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderRefund> {
            override fun createFromParcel(parcel: Parcel): OrderRefund = OrderRefund(parcel)
            override fun newArray(size: Int): Array<OrderRefund?> = arrayOfNulls(size)
        }
    }
}
