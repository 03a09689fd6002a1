/*
 * Holds one order as Gson reads it from JSON, using the keys in the SerializedName annotations,
 * and lets it cross Android component boundaries as a Parcelable. writeToParcel writes every field
 * in constructor order, and createFromParcel reads them back by position in that same order, so
 * the two methods must always change together. Nullable numbers, booleans and nested objects each
 * get an int marker first: 0 means null, and 1 means the value follows. Strings, the CTA tags and
 * the CTAAction fields instead rely on Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any key
 * missing from the JSON leaves its field null. deliveryData and orderType are var, so they can be
 * replaced after parsing.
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
    val paymentStatusTag: CTA? = null,
    @SerializedName("DeliveryStatusTag")
    val deliveryStatusTag: CTA? = null,
    @SerializedName("DeliveryInfoTag")
    val deliveryInfoTag: CTA? = null,
    @SerializedName("PendingTickets")
    val pendingTickets: CTA? = null,
    @SerializedName("ResolvedTickets")
    val resolvedTickets: CTA? = null,
    @SerializedName("ReportIssueEnable")
    val reportIssueEnable: Boolean? = null,
    @SerializedName("RatingModalImages")
    val ratingModalImages: ArrayList<String>? = null,
    @SerializedName("IsCod")
    val isCOD: Boolean? = null,
    @SerializedName("OrderTypeImage")
    val orderTypeImage: String? = null,
    @SerializedName("OrderTypeContainer")
    var orderType: OrderTypeContainer? = null,
    @SerializedName("DeliveredAt")
    val deliveredAt: String? = null,
    @SerializedName("DisableReorder")
    val disableReorder: Boolean? = null,
    @SerializedName("DisableClick")
    val disableClick: Boolean? = null,
    @SerializedName("ReportIssueAction")
    val reportIssueAction: CTAAction? = null,
    @SerializedName("Action")
    val action: CTAAction? = null
) : Parcelable {

    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
    // up when it unparcels this class.
    companion object CREATOR : Parcelable.Creator<OrderedItem> {
        override fun createFromParcel(parcel: Parcel): OrderedItem {
            // The arguments are positional and read the stream strictly in write order, so one
            // skipped or extra read shifts every later field.
            return OrderedItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ArrayList<CreditNote>().apply {
                    // After a marker of 1 comes the list size, then that many notes. For example,
                    // two notes arrive as 1, 2, note, note; an empty list arrives as 1, 0 and
                    // comes back as an empty list rather than null.
                    repeat(parcel.readInt()) {
                        // Each note is read through its own creator with no per-element marker,
                        // matching how writeToParcel writes the notes.
                        add(
                            CreditNote.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<OrderRefund>().apply {
                    // Refunds use the same marker, size and elements layout as the credit notes,
                    // and they come back as an ArrayList.
                    repeat(parcel.readInt()) {
                        // Each refund is read straight from the stream by its own creator.
                        add(OrderRefund.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else OrderRating.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeliveryData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(OrderedItem::class.java.classLoader),
                parcel.readParcelable(OrderedItem::class.java.classLoader),
                parcel.readParcelable(OrderedItem::class.java.classLoader),
                parcel.readParcelable(OrderedItem::class.java.classLoader),
                parcel.readParcelable(OrderedItem::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else OrderTypeContainer.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(OrderedItem::class.java.classLoader),
                parcel.readParcelable(OrderedItem::class.java.classLoader)
            )
        }

        /**
         * Gives Parcel a typed array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<OrderedItem?> {
            return arrayOfNulls(size)
        }
    }

    // The write order here defines the stream layout that createFromParcel reads, field by field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeString accepts null, and readString returns it as null, so no marker is needed.
            writeString(creationDatetime)
            // Writes 0 for null, or 1 and then the double.
            if (deliveryCharge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(deliveryCharge)
            }
            writeString(deliveryOtp)
            writeString(invoiceNumber)
            if (orderId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderId)
            }
            writeString(orderNo)
            writeString(orderedBy)
            if (payableAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(payableAmount)
            }
            writeString(paymentNo)
            writeString(paymentStatus)
            writeString(status)
            writeString(targetDeliveryDate)
            if (totalPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(totalPrice)
            }
            if (productCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productCount)
            }
            // Lists are written as a marker, then the size, then each element written in place.
            if (creditNotes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(creditNotes.size)
                // Elements are written directly with no class name or per-element marker, which is
                // why the reader calls CreditNote.CREATOR directly.
                for (note in creditNotes) {
                    note.writeToParcel(dest, flags)
                }
            }
            if (refunds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(refunds.size)
                for (refund in refunds) {
                    refund.writeToParcel(dest, flags)
                }
            }
            // The rating is written in place rather than through writeParcelable, so no class name
            // goes into the stream and the reader must call OrderRating.CREATOR.
            if (orderRating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                orderRating.writeToParcel(dest, flags)
            }

            // A nullable Boolean takes two ints: true becomes 1, 1; false becomes 1, 0; null
            // becomes a single 0.
            if (ratingEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (ratingEnabled) 1 else 0)
            }
            // paymentEnabled is an Int, so its raw value follows the marker with no conversion to
            // a boolean.
            if (paymentEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paymentEnabled)
            }
            writeString(paymentMessage)
            // deliveryData is a var, so Kotlin cannot smart-cast it after the null check, and the
            // call below uses a safe call instead.
            if (deliveryData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                deliveryData?.writeToParcel(dest, flags)
            }
            // writeParcelable stores the class name and then the object, or a null marker.
            // readParcelable restores it using this class's class loader.
            writeParcelable(paymentStatusTag, flags)
            writeParcelable(deliveryStatusTag, flags)
            writeParcelable(deliveryInfoTag, flags)
            writeParcelable(pendingTickets, flags)
            writeParcelable(resolvedTickets, flags)
            if (reportIssueEnable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (reportIssueEnable) 1 else 0)
            }
            // Pairs with createStringArrayList on the read side, and a null list comes back as
            // null.
            writeStringList(ratingModalImages)
            if (isCOD == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isCOD) 1 else 0)
            }
            writeString(orderTypeImage)
            // orderType is a var, so it follows the same marker-then-safe-call pattern as
            // deliveryData.
            if (orderType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                orderType?.writeToParcel(dest, flags)
            }
            writeString(deliveredAt)
            // disableReorder and disableClick use the same two-int boolean encoding as
            // ratingEnabled.
            if (disableReorder == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (disableReorder) 1 else 0)
            }
            if (disableClick == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (disableClick) 1 else 0)
            }
            // The two CTAAction fields go last, so they are the final two readParcelable calls in
            // createFromParcel.
            writeParcelable(reportIssueAction, flags)
            writeParcelable(action, flags)
        }
    }

    // Returning 0 reports that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
