/*
 * Holds one order's details as read from JSON under the serialized names, and carries them between
 * Android components as a hand-written Parcelable. buildSections turns the data into the ordered
 * tabs of an order screen. Each tab gets a section model that is passed through convertToModel
 * and, when that is non-null, wrapped in TrackingParams. createSummaryCard builds the header whose
 * status decides whether the Delivery and Support tabs appear. writeToParcel and createFromParcel
 * must handle the fields in the same order and with the same flag-and-size layout, so a field
 * added to one must be added at the same position in the other.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.model2.OrderDetails2.OrderIssue
import app.model2.OrderDetails2.OrderStatus
import app.model2.OrderDetails2.OrderSummary
import app.model2.OrderDetails2.OrderedItemDetails
import order.ui.OrderStatusView
import com.google.gson.annotations.SerializedName
import app.elsavo.utilities.convertToModel

/**
 * Every property is nullable, so callers must handle null for any key. createFromParcel passes its
 * values by position, so reordering these parameters shifts values into the wrong fields unless
 * both parcel methods are changed to match.
 */
data class OrderedItemDetailsResponse(
    @SerializedName("AddressLine1")
    val addressLine1: String?,
    @SerializedName("AddressName")
    val addressName: String?,
    @SerializedName("City")
    val city: String?,
    @SerializedName("CreationDatetime")
    val creationDatetime: String?,
    @SerializedName("DeliveryCharges")
    val deliveryCharge: Double?,
    @SerializedName("DeliveryOtp")
    val deliveryOtp: String?,
    @SerializedName("InvoiceNumber")
    val invoiceNumber: String?,
    @SerializedName("OrderId")
    val orderId: Int?,
    @SerializedName("OrderNo")
    val orderNo: String?,
    @SerializedName("OrderedBy")
    val orderedBy: String?,
    @SerializedName("PayableAmount")
    val payableAmount: Double?,
    @SerializedName("PaymentNo")
    val paymentNo: String?,
    @SerializedName("PaymentStatus")
    val paymentStatus: String?,
    @SerializedName("ProductDetailsForOrderList")
    val productDetailsForOrderList: List<ProductDetailsForOrder>?,
    @SerializedName("ProductCount")
    val productCount: Int?,
    @SerializedName("PaymentDetails")
    val paymentDetails: ProductDetailsPaymentDetails?,
    @SerializedName("PaymentDetailsV2")
    val paymentDetailsV2: PaymentDetailsV2?,
    @SerializedName("State")
    val state: String?,
    @SerializedName("Status")
    val deliveryStatus: String?,
    @SerializedName("TargetDeliveryDate")
    val targetDeliveryDate: String?,
    @SerializedName("DeliveredAt")
    val deliveredAt: String?,
    @SerializedName("TotalPrice")
    val totalPrice: Double?,
    @SerializedName("ZipCode")
    val zipCode: String?,
    @SerializedName("CreditNotes")
    val creditNotes: List<CreditNote>?,
    @SerializedName("Refunds")
    val refunds: List<OrderRefund>?,
    @SerializedName("Rating")
    val orderRating: OrderRating?,
    @SerializedName("RatingEnabled")
    val ratingEnabled: Boolean?,
    @SerializedName("PaymentEnabled")
    val paymentEnabled: Int?,
    @SerializedName("PaymentMessage")
    val paymentMessage: String?,
    @SerializedName("SubTotal")
    val subTotal: Double?,
    @SerializedName("TotalTax")
    val totalTax: Double?,
    @SerializedName("Discount")
    val discount: Double?,
    @SerializedName("TCSAmount")
    val tcsAmount: Double?,
    @SerializedName("TCSDescription")
    val tcsDescription: String?,
    @SerializedName("RatingModalItemString")
    val ratingModalItemString: String?,
    @SerializedName("RatingModalImages")
    val ratingModalImages: ArrayList<String>?,
    @SerializedName("Header")
    val header: DeliveryStatusHeader?,
    @SerializedName("OrderStatusCard")
    val orderStatusCard: OrderStatusCard?,
    @SerializedName("OrderStatusHistory")
    val deliveryStatusHistory: List<DeliveryStatus>?,
    @SerializedName("IssueHistory")
    val issueHistory: IssueHistory?,
    @SerializedName("IssueSummaryMeta")
    val summaryMeta: List<CTA>?,
    @SerializedName("RefundDetails")
    val refund: RefundInfo?,
    @SerializedName("ReturnStatus")
    val returnStatus: ReturnStatus?,
    @SerializedName("DeliveredProductCount")
    val deliveredProductCountStr: String?,
    @SerializedName("PaymentStatusTag")
    val paymentStatusTag: CTA?,
    @SerializedName("DeliveryStatusTag")
    val deliveryStatusTag: CTA?,
    @SerializedName("RedirectBlocks")
    val redirectBlocks: List<RedirectBlock>?,
    @SerializedName("ReportIssueEnable")
    val reportIssueEnable: Boolean?,
    @SerializedName("NotEligibleForRefund")
    val notEligibleForRefund: Boolean?,
    @SerializedName("IsCod")
    val isCOD: Boolean?
) : Parcelable {

    // Copies fields straight into the header with no formatting. The title interpolates orderId
    // directly, so an id of 42 gives "Order ID: 42" and a null id gives "Order ID: null". The
    // subtitle is the raw creationDatetime string.
    fun createSummaryCard(): OrderDetailsHeader {
        return OrderDetailsHeader(
            title = "Order ID: $orderId",
            subTitle = this.creationDatetime,
            paymentStatus = this.paymentStatus,
            orderStatus = this.deliveryStatus,
            paymentStatusTag = this.paymentStatusTag,
            deliveryStatusTag = this.deliveryStatusTag
        )
    }

    // Tabs are added in a fixed order: Summary, Delivery, Items, Support. A non-cancelled order
    // yields four tabs. An order whose header status is CancelledStatus yields only Summary and
    // Items. A tab's second argument is null whenever convertToModel returns null for that
    // section.
    fun buildSections(): MutableList<OrderDetailsTab> {
        val tabList = mutableListOf<OrderDetailsTab>()

        // The Summary section wraps the whole response, not a subset of its fields.
        tabList.add(OrderDetailsTab("Summary", (OrderedItemDetails(this).convertToModel())?.let(::TrackingParams)))

        // A fresh header is built for this check and built again for the Support check below. Both
        // calls read the same fields, so the two checks decide the same way.
        if (createSummaryCard().orderStatusEnum !is OrderStatusView.OrderStatus.CancelledStatus) {
            tabList.add(OrderDetailsTab("Delivery", (OrderStatus(this.header,this.deliveryStatusHistory).convertToModel())?.let(::TrackingParams)))
        }

        val products = this.productDetailsForOrderList
        // The title shows the list size. Three products give "Items (3)", an empty or null list
        // gives "Items (0)".
        tabList.add(OrderDetailsTab("Items (${products?.size ?: 0})", (OrderSummary(this.totalPrice, null, products).convertToModel())?.let(::TrackingParams)))

        // Uses the same cancellation test as the Delivery tab, so Delivery and Support are shown
        // or hidden together.
        if (createSummaryCard().orderStatusEnum !is OrderStatusView.OrderStatus.CancelledStatus) {
            val issueHistory= this.issueHistory
            // The count is added only when issueDetailList has entries. Two issues give "Support
            // (2)"; with none the title is "Support " with a trailing space.
            tabList.add(OrderDetailsTab(
                "Support ${if (!issueHistory?.issueDetailList.isNullOrEmpty()) "(${issueHistory?.issueDetailList?.size})" else ""}",
                (OrderIssue(header = this.header, issueHistory = this.issueHistory, summaryMeta = this.summaryMeta).convertToModel())?.let(::TrackingParams)))
        }

        // Returned as a mutable list, so a caller can add or remove tabs without rebuilding.
        return tabList
    }

    // Named CREATOR so the companion object is exposed as the static field Android looks up when
    // unparceling this class.
    companion object CREATOR : Parcelable.Creator<OrderedItemDetailsResponse> {
        // Every nullable value is preceded by a presence flag; lists also carry their size.
        override fun createFromParcel(parcel: Parcel): OrderedItemDetailsResponse {
            // Arguments map by position onto the constructor and must follow writeToParcel
            // exactly. For a flagged double, a flag of 1 makes readDouble run and a flag of 0
            // yields null without reading further. If any read is out of step, every later field
            // decodes from the wrong bytes. Strings are read with readString directly because
            // writeString stored them with its own null handling.
            return OrderedItemDetailsResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { mutableListOf<ProductDetailsForOrder>().apply { repeat(parcel.readInt()) { add(ProductDetailsForOrder.createFromParcel(parcel)) } } },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { ProductDetailsPaymentDetails.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { PaymentDetailsV2.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Credit notes are decoded through the parcelize-generated creator. The bytes
                    // come from CreditNote.writeToParcel in writeToParcel, so both must agree on
                    // the format.
                    val list = mutableListOf<CreditNote>()

                    // The size is read only after a non-zero flag. For example, a flag of 1 and a
                    // size of 2 decode two credit notes, while a flag of 0 skips this block and
                    // yields null.
                    repeat(parcel.readInt()) {
                        val creditNote = parcelableCreator<CreditNote>().createFromParcel(parcel)
                        list.add(creditNote)
                    }

                    // An empty list comes back as an empty list, not null, because its flag was 1
                    // with size 0.
                    list
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Refunds use the same flag, size and items layout as the other lists.
                    mutableListOf<OrderRefund>().apply { repeat(parcel.readInt()) { add(OrderRefund.CREATOR.createFromParcel(parcel)) } }
                },
                parcel.readInt().takeIf { it != 0 }?.let { OrderRating.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { mutableListOf<String?>().apply { repeat(parcel.readInt()) { add(parcel.readString()) } } as ArrayList<String> },
                parcel.readInt().takeIf { it != 0 }?.let { DeliveryStatusHeader.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { OrderStatusCard.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { mutableListOf<DeliveryStatus>().apply { repeat(parcel.readInt()) { add(parcelableCreator<DeliveryStatus>().createFromParcel(parcel)) } } },
                parcel.readInt().takeIf { it != 0 }?.let { IssueHistory.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { mutableListOf<CTA>().apply { repeat(parcel.readInt()) { add(CTA.CREATOR.createFromParcel(parcel)!!) } } },
                parcel.readInt().takeIf { it != 0 }?.let { RefundInfo.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { ReturnStatus.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { CTA.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { CTA.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { mutableListOf<RedirectBlock>().apply { repeat(parcel.readInt()) { add(RedirectBlock.createFromParcel(parcel)) } } },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )
        }

        /**
         * Required by Parcelable.Creator; the slots start null and are filled by the framework.
         */
        override fun newArray(size: Int): Array<OrderedItemDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0, reporting no special objects such as file descriptors in the written data.
    override fun describeContents(): Int {
        return 0
    }

    // The flags argument is not used, and nested objects are always written with flags 0. Each
    // non-string nullable value is written as an int flag, 1 when present and 0 when null, then
    // the value only when present. So a null double costs one int and a present one costs an int
    // plus a double.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings go through writeString without a flag, since writeString can store null itself
        // and readString restores it.
        dest.writeString(addressLine1)
        dest.writeString(addressName)
        dest.writeString(city)
        dest.writeString(creationDatetime)
        // Kotlin smart-casts the non-null val inside the check, so writeDouble receives a plain
        // Double.
        if (deliveryCharge != null) {
            dest.writeInt(1)
            dest.writeDouble(deliveryCharge)
        } else dest.writeInt(0)
        dest.writeString(deliveryOtp)
        dest.writeString(invoiceNumber)
        // orderId uses the same flag-then-value layout as the doubles, read back with readInt.
        if (orderId != null) {
            dest.writeInt(1)
            dest.writeInt(orderId)
        } else dest.writeInt(0)
        dest.writeString(orderNo)
        dest.writeString(orderedBy)
        if (payableAmount != null) {
            dest.writeInt(1)
            dest.writeDouble(payableAmount)
        } else dest.writeInt(0)
        dest.writeString(paymentNo)
        dest.writeString(paymentStatus)
        // A list is written as the flag, then its size, then each item through the item's own
        // writeToParcel. An empty list writes 1 and 0, so it survives as empty rather than
        // becoming null.
        if (productDetailsForOrderList != null) {
            dest.writeInt(1)
            dest.writeInt(productDetailsForOrderList.size)
            productDetailsForOrderList.forEach { it.writeToParcel(dest, 0) }
        } else dest.writeInt(0)
        if (productCount != null) {
            dest.writeInt(1)
            dest.writeInt(productCount)
        } else dest.writeInt(0)
        // Nested objects write nothing after a 0 flag, so the reader must not call their creator
        // in that case.
        if (paymentDetails != null) {
            dest.writeInt(1)
            paymentDetails.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        // paymentDetailsV2 follows paymentDetails. On reading, the two are decoded by different
        // creators in this same order.
        if (paymentDetailsV2 != null) {
            dest.writeInt(1)
            paymentDetailsV2.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        dest.writeString(state)
        dest.writeString(deliveryStatus)
        dest.writeString(targetDeliveryDate)
        dest.writeString(deliveredAt)
        if (totalPrice != null) {
            dest.writeInt(1)
            dest.writeDouble(totalPrice)
        } else dest.writeInt(0)
        dest.writeString(zipCode)
        // Written with CreditNote.writeToParcel but read with parcelableCreator, so those two must
        // stay compatible.
        if (creditNotes != null) {
            dest.writeInt(1)
            dest.writeInt(creditNotes.size)
            creditNotes.forEach { it.writeToParcel(dest, 0) }
        } else dest.writeInt(0)
        if (refunds != null) {
            dest.writeInt(1)
            dest.writeInt(refunds.size)
            refunds.forEach { it.writeToParcel(dest, 0) }
        } else dest.writeInt(0)
        if (orderRating != null) {
            dest.writeInt(1)
            orderRating.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        // Booleans are written as a flag and then 1 or 0. For example, false writes 1 then 0, true
        // writes 1 then 1, and null writes a single 0.
        if (ratingEnabled != null) {
            dest.writeInt(1)
            dest.writeInt(if (ratingEnabled) 1 else 0)
        } else dest.writeInt(0)
        // paymentEnabled is an Int rather than a Boolean, so its raw value is kept and not reduced
        // to 1 or 0.
        if (paymentEnabled != null) {
            dest.writeInt(1)
            dest.writeInt(paymentEnabled)
        } else dest.writeInt(0)
        dest.writeString(paymentMessage)
        if (subTotal != null) {
            dest.writeInt(1)
            dest.writeDouble(subTotal)
        } else dest.writeInt(0)
        if (totalTax != null) {
            dest.writeInt(1)
            dest.writeDouble(totalTax)
        } else dest.writeInt(0)
        if (discount != null) {
            dest.writeInt(1)
            dest.writeDouble(discount)
        } else dest.writeInt(0)
        if (tcsAmount != null) {
            dest.writeInt(1)
            dest.writeDouble(tcsAmount)
        } else dest.writeInt(0)
        dest.writeString(tcsDescription)
        dest.writeString(ratingModalItemString)
        // Each image is written with writeString, so a null entry inside the list is written with
        // writeString's own null handling.
        if (ratingModalImages != null) {
            dest.writeInt(1)
            dest.writeInt(ratingModalImages.size)
            ratingModalImages.forEach { dest.writeString(it) }
        } else dest.writeInt(0)
        if (header != null) {
            dest.writeInt(1)
            header.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        if (orderStatusCard != null) {
            dest.writeInt(1)
            orderStatusCard.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        // The status history is decoded with parcelableCreator<DeliveryStatus>, so its
        // writeToParcel must match that creator's layout.
        if (deliveryStatusHistory != null) {
            dest.writeInt(1)
            dest.writeInt(deliveryStatusHistory.size)
            deliveryStatusHistory.forEach { it.writeToParcel(dest, 0) }
        } else dest.writeInt(0)
        if (issueHistory != null) {
            dest.writeInt(1)
            issueHistory.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        // On reading, each CTA returned by the creator is forced non-null with !!, so a CTA whose
        // creator returns null makes reading fail.
        if (summaryMeta != null) {
            dest.writeInt(1)
            dest.writeInt(summaryMeta.size)
            summaryMeta.forEach { it.writeToParcel(dest, 0) }
        } else dest.writeInt(0)
        if (refund != null) {
            dest.writeInt(1)
            refund.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        if (returnStatus != null) {
            dest.writeInt(1)
            returnStatus.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        // Despite the count in its meaning, this value is carried as a string without a flag.
        dest.writeString(deliveredProductCountStr)
        // The two tags are written in the order paymentStatusTag then deliveryStatusTag and are
        // read back in that same order.
        if (paymentStatusTag != null) {
            dest.writeInt(1)
            paymentStatusTag.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        if (deliveryStatusTag != null) {
            dest.writeInt(1)
            deliveryStatusTag.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        if (redirectBlocks != null) {
            dest.writeInt(1)
            dest.writeInt(redirectBlocks.size)
            redirectBlocks.forEach { it.writeToParcel(dest, 0) }
        } else dest.writeInt(0)
        if (reportIssueEnable != null) {
            dest.writeInt(1)
            dest.writeInt(if (reportIssueEnable) 1 else 0)
        } else dest.writeInt(0)
        if (notEligibleForRefund != null) {
            dest.writeInt(1)
            dest.writeInt(if (notEligibleForRefund) 1 else 0)
        } else dest.writeInt(0)
        // isCOD is the last value written and the last value read. Any new field must be appended
        // after it in both methods, or inserted at matching positions in each.
        if (isCOD != null) {
            dest.writeInt(1)
            dest.writeInt(if (isCOD) 1 else 0)
        } else dest.writeInt(0)
    }
}
