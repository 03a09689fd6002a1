/*
 * Models an order details header, mapped from JSON by Gson and passed as a Parcelable. The raw
 * subtitle and status strings stay private; callers reach them through computed properties that
 * turn them into status enums and a display date on every read. Each of the two optional
 * CallToAction tags is parceled with a presence flag before it. equals, hashCode and toString
 * cover all six stored fields.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.DialogHelper
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView
import order.ui.OrderStatusView
import com.google.gson.annotations.SerializedName

class OrderDetailsHeader(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("subTitle") private val subTitle: String? = null,
    @field:SerializedName("paymentStatus") private val paymentStatus: String? = null,
    @field:SerializedName("orderStatus") private val orderStatus: String? = null,
    @field:SerializedName("PaymentStatusTag") val paymentStatusTag: CallToAction? = null,
    @field:SerializedName("DeliveryStatusTag") val deliveryStatusTag: CallToAction? = null
) : Parcelable {
    /**
     * Recomputed on every access from the raw string through OrderStatusView.fromName, so nothing
     * is cached.
     */
    val orderStatusEnum: OrderStatusView.OrderStatus
        get() = OrderStatusView.fromName(orderStatus)
    /**
     * Nullable, unlike orderStatusEnum, because ZaltaVanStatusView.fromStatusText returns a
     * nullable PaymentStatus.
     */
    val paymentStatusEnum: ZaltaVanStatusView.PaymentStatus?
        get() = ZaltaVanStatusView.fromStatusText(paymentStatus)
    /**
     * DialogHelper.formatDate reformats subTitle from the pattern yyyy-MM-dd'T'HH:mm:ss into dd
     * MMM yy, hh:mm aa, and the fixed label is then put in front.
     */
    val orderedOnText: String
        get() = "Ordered on ${DialogHelper.formatDate(subTitle, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yy, hh:mm aa")}"

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OrderDetailsHeader) return false

        return title == other.title &&
                subTitle == other.subTitle &&
                paymentStatus == other.paymentStatus &&
                orderStatus == other.orderStatus &&
                paymentStatusTag == other.paymentStatusTag &&
                deliveryStatusTag == other.deliveryStatusTag
    }

    /**
     * Uses the same multiply-by-31 scheme over the same six fields that equals compares, so equal
     * headers hash equally.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (paymentStatus?.hashCode() ?: 0)
        result = 31 * result + (orderStatus?.hashCode() ?: 0)
        result = 31 * result + (paymentStatusTag?.hashCode() ?: 0)
        result = 31 * result + (deliveryStatusTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderDetailsHeader(title=$title, _subTitle=$subTitle, _paymentStatus=$paymentStatus, _orderStatus=$orderStatus, paymentStatusTag=$paymentStatusTag, deliveryStatusTag=$deliveryStatusTag)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeString(subTitle)
        writeString(paymentStatus)
        writeString(orderStatus)
        // Each tag is written as 1 followed by its own parcel data, or as a lone 0 when null.
        // createFromParcel tests that int before it calls CallToAction.CREATOR.
        paymentStatusTag?.let { writeInt(1); it.writeToParcel(parcel, 0) } ?: writeInt(0)
        deliveryStatusTag?.let { writeInt(1); it.writeToParcel(parcel, 0) } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsHeader> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsHeader = parcel.run {
            return OrderDetailsHeader(
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0 ) null else CallToAction.CREATOR.createFromParcel(parcel),
                if (readInt() == 0 ) null else CallToAction.CREATOR.createFromParcel(parcel),
            )
        }
        override fun newArray(size: Int): Array<OrderDetailsHeader?> {
            return arrayOfNulls<OrderDetailsHeader>(size)
        }
    }
}
