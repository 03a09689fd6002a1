/*
 * Holds one order record that Gson fills from JSON using the serialized key names, and carries it
 * between Android components through a hand-written Parcelable. writeToParcel writes every field
 * in a fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence.
 * Nullable numbers, booleans, lists and nested objects are each preceded by an int flag, 1 for
 * present and 0 for null, while strings go through writeString and readString directly. The two
 * methods share only this byte layout, so adding, removing or moving a field in one must be
 * matched at the same position in the other.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Gson leaves any key absent from the JSON as null.
 * deliveryData is the only var and can be replaced after construction.
 */
data class OrderedItem(
    @SerializedName("CreationDatetime")
    val creationDatetime: String? = null,
    @SerializedName("DeliveryCharges")
    val deliveryCharge: Double? = null,
    @SerializedName("DeliveryOtp")
    val deliveryOtp: String? = null,
    @SerializedName("InvoiceNumber")
    val invoiceNumber: String? = null,
    @SerializedName("OrderId")
    val orderId: Int? = null,
    @SerializedName("OrderNo")
    val orderNo: String? = null,
    @SerializedName("OrderedBy")
    val orderedBy: String? = null,
    @SerializedName("PayableAmount")
    val payableAmount: Double? = null,
    @SerializedName("PaymentNo")
    val paymentNo: String? = null,
    @SerializedName("PaymentStatus")
    val paymentStatus: String? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("TargetDeliveryDate")
    val targetDeliveryDate: String? = null,
    @SerializedName("TotalPrice")
    val totalPrice: Double? = null,
    @SerializedName("ProductCount")
    val productCount: Int? = null,
    @SerializedName("CreditNotes")
    val creditNotes: List<CreditNote>? = null,
    @SerializedName("Refunds")
    val refunds: List<OrderRefund>? = null,
    @SerializedName("Rating")
    val orderRating: OrderRating? = null,
    @SerializedName("RatingEnabled")
    val ratingEnabled: Boolean? = null,
    @SerializedName("PaymentEnabled")
    val paymentEnabled: Int? = null,
    @SerializedName("PaymentMessage")
    val paymentMessage: String? = null,
    @SerializedName("DeliveryData")
    var deliveryData: DeliveryData? = null,
    @SerializedName("PaymentStatusTag")
    val paymentStatusTag: CallToAction? = null,
    @SerializedName("DeliveryStatusTag")
    val deliveryStatusTag: CallToAction? = null,
    @SerializedName("DeliveryInfoTag")
    val deliveryInfoTag: CallToAction? = null,
    @SerializedName("PendingTickets")
    val pendingTickets: CallToAction? = null,
    @SerializedName("ResolvedTickets")
    val resolvedTickets: CallToAction? = null,
    @SerializedName("ReportIssueEnable")
    val reportIssueEnable: Boolean? = null,
    @SerializedName("RatingModalImages")
    val ratingModalImages: ArrayList<String>? = null,
    @SerializedName("IsCod")
    val isCOD: Boolean? = null,
    @SerializedName("DeliveredAt")
    val deliveredAt: String? = null
) : Parcelable {
    // Each nullable non-string value is written as a flag and then the value only when the flag is
    // 1. For example, a deliveryCharge of 40.0 writes int 1 then double 40.0, while null writes
    // only int 0, and the reader then skips readDouble.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(creationDatetime)
            if (deliveryCharge != null) {
                writeInt(1)
                writeDouble(deliveryCharge)
            } else writeInt(0)
            writeString(deliveryOtp)
            writeString(invoiceNumber)
            if (orderId != null) {
                writeInt(1)
                writeInt(orderId)
            } else writeInt(0)
            writeString(orderNo)
            writeString(orderedBy)
            if (payableAmount != null) {
                writeInt(1)
                writeDouble(payableAmount)
            } else writeInt(0)
            writeString(paymentNo)
            writeString(paymentStatus)
            writeString(status)
            writeString(targetDeliveryDate)
            if (totalPrice != null) {
                writeInt(1)
                writeDouble(totalPrice)
            } else writeInt(0)
            if (productCount != null) {
                writeInt(1)
                writeInt(productCount)
            } else writeInt(0)
            // A list is written as the flag, then the element count, then each element in order.
            // Two credit notes give 1, 2, note, note. An empty list gives 1, 0, which reads back
            // as an empty list rather than null.
            if (creditNotes != null) {
                writeInt(1)
                writeInt(creditNotes.size)
                creditNotes.forEach {
                    // The nested record writes its own fields, so its layout must match what
                    // parcelableCreator<CreditNote>() reads.
                    it.writeToParcel(parcel, 0)
                }
            } else writeInt(0)
            if (refunds != null) {
                writeInt(1)
                writeInt(refunds.size)
                refunds.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else writeInt(0)
            // The let block ends with a Unit-returning call, so its result is never null and the
            // elvis branch writes 0 only when orderRating itself is null.
            orderRating?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            // A Boolean takes two ints, the presence flag and then 1 for true or 0 for false. The
            // reader treats any nonzero second int as true.
            if (ratingEnabled != null) {
                writeInt(1)
                writeInt(if (ratingEnabled) 1 else 0)
            } else writeInt(0)
            if (paymentEnabled != null) {
                writeInt(1)
                writeInt(paymentEnabled)
            } else writeInt(0)
            writeString(paymentMessage)
            deliveryData?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            paymentStatusTag?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            deliveryStatusTag?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            deliveryInfoTag?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            pendingTickets?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            resolvedTickets?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            reportIssueEnable?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // The image list uses the same flag and count prefix as the other lists, followed by
            // one writeString per entry.
            ratingModalImages?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> writeString(item) }
            } ?: writeInt(0)
            isCOD?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // This is the final field written, and createFromParcel likewise ends by reading it,
            // so nothing trails the record in the parcel.
            writeString(deliveredAt)
        }
    }

    // Returns 0 to report that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes the static CREATOR field that the Android framework
    // looks up when it rebuilds an OrderedItem from a parcel.
    companion object CREATOR : Parcelable.Creator<OrderedItem> {
        /**
         * The suppression covers the cast of the read string list, whose entries may be null, to
         * ArrayList<String>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OrderedItem {
            with(parcel) {
                // Kotlin evaluates named arguments in the order they are written, so each readInt,
                // readDouble and readString here runs in the same sequence that writeToParcel
                // wrote them. Reordering these arguments would shift every later read.
                return OrderedItem(
                    creationDatetime = readString(),
                    deliveryCharge = if (readInt() != 0) readDouble() else null,
                    deliveryOtp = readString(),
                    invoiceNumber = readString(),
                    orderId = if (readInt() != 0) readInt() else null,
                    orderNo = readString(),
                    orderedBy = readString(),
                    payableAmount = if (readInt() != 0) readDouble() else null,
                    paymentNo = readString(),
                    paymentStatus = readString(),
                    status = readString(),
                    targetDeliveryDate = readString(),
                    totalPrice = if (readInt() != 0) readDouble() else null,
                    productCount = if (readInt() != 0) readInt() else null,
                    creditNotes = if (readInt() != 0) ArrayList(
                        List(
                            readInt()
                        ) {
                            // parcelableCreator from kotlinx.parcelize fetches the Creator for
                            // CreditNote by its reified type, whereas the other nested types are
                            // reached through their CREATOR objects directly.
                            parcelableCreator<CreditNote>().createFromParcel(
                                this
                            )
                        })
                    else null,
                    refunds = if (readInt() != 0) ArrayList(List(readInt()) {
                        // Each refund is rebuilt by OrderRefund's own creator, which must consume
                        // exactly the bytes that OrderRefund.writeToParcel produced or every later
                        // field would be misread.
                        OrderRefund.CREATOR.createFromParcel(
                            this
                        )
                    }) else null,
                    orderRating = if (readInt() != 0) OrderRating.CREATOR.createFromParcel(this) else null,
                    ratingEnabled = if (readInt() != 0) readInt() != 0 else null,
                    paymentEnabled = if (readInt() != 0) readInt() else null,
                    paymentMessage = readString(),
                    deliveryData = if (readInt() != 0) DeliveryData.CREATOR.createFromParcel(this) else null,
                    paymentStatusTag = if (readInt() != 0) CallToAction.CREATOR.createFromParcel(this) else null,
                    deliveryStatusTag = if (readInt() != 0) CallToAction.CREATOR.createFromParcel(this) else null,
                    deliveryInfoTag = if (readInt() != 0) CallToAction.CREATOR.createFromParcel(this) else null,
                    pendingTickets = if (readInt() != 0) CallToAction.CREATOR.createFromParcel(this) else null,
                    resolvedTickets = if (readInt() != 0) CallToAction.CREATOR.createFromParcel(this) else null,
                    reportIssueEnable = if (readInt() != 0) readInt() != 0 else null,
                    // entries are stored as read, null strings included
                    ratingModalImages = if (readInt() != 0) ArrayList(List(readInt()) {
                        // Runs count times, taking one string per entry in the order the writer
                        // emitted them.
                        readString()
                    }) as ArrayList<String> else null,
                    isCOD = if (readInt() != 0) readInt() != 0 else null,
                    deliveredAt = readString()
                )
            }
        }

        /**
         * Returns an array of the requested size with every slot null, for framework code that
         * needs a typed OrderedItem array.
         */
        override fun newArray(size: Int): Array<OrderedItem?> {
            return arrayOfNulls(size)
        }
    }
}
