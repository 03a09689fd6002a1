/*
 * Holds the order-details payload that Gson fills from the JSON keys named in each
 * @SerializedName, and turns it into the header and tab list for an order details screen. The
 * class is also Parcelable. writeToParcel writes every field in declaration order. The private
 * Parcel constructor, reached through the CREATOR companion, reads them back in that same order,
 * so the two must stay in step field by field. buildOrderDetailsTabs builds a header with
 * buildOrderDetailsHeader, asks it for the order status, and uses that status to decide which tabs
 * to add. Each tab carries its data converted to a JSON object.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPOrderStatusView
import com.elsavo.app.v2.utilities.toJsonObject

/**
 * Every property is nullable, so keys missing from the JSON stay null. Properties with a default
 * of null may be left out when constructing in code. The earlier ones without defaults must always
 * be passed explicitly, even as null.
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
    @SerializedName("PODHandlingCharges")
    val podHandlingCharges: Double?,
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
    @SerializedName("PaymentCTAText")
    val paymentCTAText: String?,
    @SerializedName("PaymentNo")
    val paymentNo: String?,
    @SerializedName("PaymentStatus")
    val paymentStatus: String?,
    @SerializedName("ProductDetailsForOrderList")
    val productDetailsForOrderList: List<ProductDetailsForOrder>?,
    @SerializedName("ProductCount")
    val productCount: Int? = null,
    @SerializedName("PaymentDetails")
    val paymentDetails: ProductDetailsPaymentDetails?,
    @SerializedName("PaymentDetailsV2")
    val paymentDetailsV2: PaymentDetailsV2?,
    @SerializedName("PaymentDetailsV3")
    val paymentDetailsV3: PaymentDetailsV3?,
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
    @SerializedName("SubTotal")
    val subTotal: Double? = null,
    @SerializedName("TotalTax")
    val totalTax: Double? = null,
    @SerializedName("Discount")
    val discount: Double? = null,
    @SerializedName("CartLevelDiscount")
    val cartLevelDiscount: Double? = null,
    @SerializedName("BulkOrderDiscount")
    val bulkOrderDiscount: String? = null,
    @SerializedName("TCSAmount")
    val tcsAmount: Double? = null,
    @SerializedName("TCSDescription")
    val tcsDescription: String? = null,
    @SerializedName("RatingModalItemString")
    val ratingModalItemString: String? = null,
    @SerializedName("RatingModalImages")
    val ratingModalImages: ArrayList<String>? = null,
    @SerializedName("Header")
    val header: DeliveryStatusHeader? = null,
    @SerializedName("DeliverySlotInfo")
    val deliveryInfo: DeliveryStatusInfo? = null,
    @SerializedName("OrderStatusCard")
    val orderStatusCard: OrderStatusCard? = null,
    @SerializedName("OrderStatusHistory")
    val deliveryStatusHistory: List<DeliveryStatus>? = null,
    @SerializedName("IssueHistory")
    val issueHistory: IssueHistory? = null,
    @SerializedName("IssueSummaryMeta")
    val summaryMeta: List<CTA>? = null,
    @SerializedName("RefundDetails")
    val refund: RefundInfo? = null,
    @SerializedName("RefundDetailsV2")
    val refundDetailsV2: RefundDetailsV2? = null,
    @SerializedName("ReturnStatus")
    val returnStatus: ReturnStatus? = null,
    @SerializedName("ReturnStatusV2")
    val returnStatusV2: ReturnStatusV2? = null,
    @SerializedName("DeliveredProductCount")
    val deliveredProductCountStr: String? = null,
    @SerializedName("PaymentStatusTag")
    val paymentStatusTag: CTA? = null,
    @SerializedName("DeliveryStatusTag")
    val deliveryStatusTag: CTA? = null,
    @SerializedName("RedirectBlocks")
    val redirectBlocks: List<RedirectBlock>? = null,
    @SerializedName("ReportIssueEnable")
    val reportIssueEnable: Boolean? = null,
    @SerializedName("NotEligibleForRefund")
    val notEligibleForRefund: Boolean? = null,
    @SerializedName("IsCod")
    val isCOD: Boolean? = null,
    @SerializedName("ChatDetails")
    val chatDetails: ChatDetails? = null,
    @SerializedName("OrderCancelInfo")
    val orderCancelInfo: OrderCancelInfo? = null,
    @SerializedName("PricingDetails")
    val pricingDetails: List<PricingDetails>? = null,
    @SerializedName("PlusHeader")
    val plusHeader: PlusHeader? = null,
    @SerializedName("ToolbarV2")
    val toolbar: ToolbarData? = null,
    @SerializedName("OrderType")
    val orderType: String? = null,
    @SerializedName("Poll")
    val pollObject: PollObject? = null,
    @SerializedName("AdCarousel")
    val adCarouselData: AdCarouselData? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; lists additionally by their size.
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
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
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ProductDetailsForOrder>(size).apply {
                // Products are written with ProductDetailsForOrder.writeToParcel and read back
                // through the creator that kotlinx.parcelize provides for that type, so that
                // creator must consume exactly what writeToParcel produces. For a list of 2 items,
                // the stream holds 1, then 2, then the two items' contents.
                repeat(size) { add(parcelableCreator<ProductDetailsForOrder>().createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ProductDetailsPaymentDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PaymentDetailsV2.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PaymentDetailsV3.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<CreditNote>(size).apply {
                // Credit notes use the same flag, size, items layout. An empty list is written as
                // 1 then 0 and comes back as an empty list, not null.
                repeat(size) { add(CreditNote.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<OrderRefund>(size).apply {
                // Refunds come straight after credit notes. Reading either list with the wrong
                // count would shift every later field in the stream.
                repeat(size) { add(OrderRefund.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else OrderRating.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else DeliveryStatusHeader.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DeliveryStatusInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderStatusCard.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<DeliveryStatus>(size).apply {
                // Delivery status history is read as flag, size and then each entry through
                // DeliveryStatus.CREATOR, mirroring the loop in writeToParcel.
                repeat(size) { add(DeliveryStatus.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else IssueHistory.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<CTA?>(size).apply {
                // readParcelable may return null, so the list is built as ArrayList<CTA?> and then
                // cast unchecked to List<CTA>; that cast is what the @Suppress on this constructor
                // covers.
                repeat(size) {
                    // Each element was written with writeParcelable, which records the concrete
                    // class before its contents. Reading it back therefore needs a class loader
                    // that can find CTA, and the loader of this class is used.
                    add(parcel.readParcelable<CTA>(OrderedItemDetailsResponse::class.java.classLoader))
                }
            } as List<CTA>
        },
        if (parcel.readInt() == 0) null else RefundInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RefundDetailsV2.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ReturnStatus.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ReturnStatusV2.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readParcelable<CTA>(OrderedItemDetailsResponse::class.java.classLoader),
        parcel.readParcelable<CTA>(OrderedItemDetailsResponse::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<RedirectBlock>(size).apply {
                repeat(size) { add(RedirectBlock.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ChatDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderCancelInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<PricingDetails>(size).apply {
                repeat(size) { add(PricingDetails.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else PlusHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ToolbarData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PollObject.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AdCarouselData.CREATOR.createFromParcel(parcel)
    )

    // Writes fields in exactly the order the Parcel constructor reads them. Strings go through
    // writeString, which handles null itself. Nullable numbers, booleans and nested objects are
    // preceded by 0 for null or 1 for present, and lists add their size after the flag. CTA values
    // use writeParcelable, and ratingModalImages uses writeStringList. Inserting, removing or
    // reordering one write without the matching change in the constructor misaligns every later
    // read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressName)
        parcel.writeString(city)
        parcel.writeString(creationDatetime)
        // A deliveryCharge of 49.5 puts the int 1 and then the double 49.5 into the stream. A null
        // puts only the int 0, which the constructor's readInt() == 0 check turns back into null.
        if (deliveryCharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(deliveryCharge)
        }
        if (podHandlingCharges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(podHandlingCharges)
        }
        parcel.writeString(deliveryOtp)
        parcel.writeString(invoiceNumber)
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderId)
        }
        parcel.writeString(orderNo)
        parcel.writeString(orderedBy)
        if (payableAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(payableAmount)
        }
        parcel.writeString(paymentCTAText)
        parcel.writeString(paymentNo)
        parcel.writeString(paymentStatus)
        // Each product writes itself in place with no per-item flag, since the list type already
        // requires non-null elements.
        if (productDetailsForOrderList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productDetailsForOrderList.size)
            for (product in productDetailsForOrderList) {
                product.writeToParcel(parcel, flags)
            }
        }
        // productCount is parcelled as its own value and is not derived from the size of the
        // product list above.
        if (productCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productCount)
        }
        // Nested objects write themselves directly after their flag. The constructor rebuilds each
        // one with that type's createFromParcel.
        if (paymentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentDetails.writeToParcel(parcel, flags)
        }
        if (paymentDetailsV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentDetailsV2.writeToParcel(parcel, flags)
        }
        if (paymentDetailsV3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentDetailsV3.writeToParcel(parcel, flags)
        }
        parcel.writeString(state)
        parcel.writeString(deliveryStatus)
        parcel.writeString(targetDeliveryDate)
        parcel.writeString(deliveredAt)
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalPrice)
        }
        parcel.writeString(zipCode)
        if (creditNotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(creditNotes.size)
            for (note in creditNotes) {
                note.writeToParcel(parcel, flags)
            }
        }
        if (refunds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(refunds.size)
            for (orderRefund in refunds) {
                orderRefund.writeToParcel(parcel, flags)
            }
        }
        if (orderRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderRating.writeToParcel(parcel, flags)
        }
        // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false. True
        // becomes 1, 1 and false becomes 1, 0, and the constructor decodes the second int with !=
        // 0.
        if (ratingEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ratingEnabled) 1 else 0)
        }
        if (paymentEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentEnabled)
        }
        parcel.writeString(paymentMessage)
        if (subTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(subTotal)
        }
        if (totalTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalTax)
        }
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount)
        }
        if (cartLevelDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cartLevelDiscount)
        }
        parcel.writeString(bulkOrderDiscount)
        if (tcsAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tcsAmount)
        }
        parcel.writeString(tcsDescription)
        parcel.writeString(ratingModalItemString)
        // writeStringList records its own null marker and length, so no separate flag is written
        // here. createStringArrayList reverses it on the read side.
        parcel.writeStringList(ratingModalImages)
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (deliveryInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryInfo.writeToParcel(parcel, flags)
        }
        if (orderStatusCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderStatusCard.writeToParcel(parcel, flags)
        }
        if (deliveryStatusHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryStatusHistory.size)
            for (status in deliveryStatusHistory) {
                status.writeToParcel(parcel, flags)
            }
        }
        if (issueHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            issueHistory.writeToParcel(parcel, flags)
        }
        // Unlike the other lists, each CTA is written with writeParcelable rather than its own
        // writeToParcel, to match the readParcelable calls in the constructor.
        if (summaryMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(summaryMeta.size)
            for (cta in summaryMeta) {
                parcel.writeParcelable(cta, flags)
            }
        }
        if (refund == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refund.writeToParcel(parcel, flags)
        }
        if (refundDetailsV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refundDetailsV2.writeToParcel(parcel, flags)
        }
        if (returnStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            returnStatus.writeToParcel(parcel, flags)
        }
        if (returnStatusV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            returnStatusV2.writeToParcel(parcel, flags)
        }
        // The delivered product count is kept as the server's string and is not parsed into a
        // number.
        parcel.writeString(deliveredProductCountStr)
        // The two status tags have no separate presence flag, because writeParcelable writes its
        // own marker for a null value and readParcelable returns null for it.
        parcel.writeParcelable(paymentStatusTag, flags)
        parcel.writeParcelable(deliveryStatusTag, flags)
        if (redirectBlocks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redirectBlocks.size)
            for (block in redirectBlocks) {
                block.writeToParcel(parcel, flags)
            }
        }
        if (reportIssueEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (reportIssueEnable) 1 else 0)
        }
        if (notEligibleForRefund == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (notEligibleForRefund) 1 else 0)
        }
        if (isCOD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCOD) 1 else 0)
        }
        if (chatDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chatDetails.writeToParcel(parcel, flags)
        }
        if (orderCancelInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderCancelInfo.writeToParcel(parcel, flags)
        }
        if (pricingDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pricingDetails.size)
            for (details in pricingDetails) {
                details.writeToParcel(parcel, flags)
            }
        }
        if (plusHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plusHeader.writeToParcel(parcel, flags)
        }
        if (toolbar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toolbar.writeToParcel(parcel, flags)
        }
        parcel.writeString(orderType)
        if (pollObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pollObject.writeToParcel(parcel, flags)
        }
        // adCarouselData is the last value written and the last argument read. A new field
        // appended to the class must be added at the end of both.
        if (adCarouselData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            adCarouselData.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Copies the id, creation time, both status texts and both status tags into a new
    // OrderDetailsHeader. The title uses string interpolation, so orderId 1234 gives "Order ID:
    // 1234" and a null orderId gives "Order ID: null".
    fun buildOrderDetailsHeader(): OrderDetailsHeader {
        return OrderDetailsHeader(
            title = "Order ID: $orderId",
            dateTimeString = this.creationDatetime,
            paymentStatusText = this.paymentStatus,
            deliveryStatusText = this.deliveryStatus,
            deliveryStatusTag = this.deliveryStatusTag,
            paymentStatusTag = this.paymentStatusTag
        )
    }

    // Builds the tabs in display order: Summary, Delivery, Items, Support. Delivery and Support
    // are left out when the header's status is CANCELLED, so a cancelled order gets two tabs and
    // any other order gets four. Summary receives the whole response, while the other tabs receive
    // only selected fields. The Items tab is given pricingDetails = null rather than this
    // response's pricingDetails. Each tab's data is turned into a JSON object with toJsonObject
    // before being stored.
    fun buildOrderDetailsTabs(): List<OrderDetailsTab> {
        val result: MutableList<OrderDetailsTab> = mutableListOf()
        // "Summary"
        result.add(
            OrderDetailsTab(
                title = "Summary",
                assets = OrderDetailsTabData.SummaryTabData(this).toJsonObject()
            )
        )
        // The status comes from a header freshly built from this response. Only its CANCELLED case
        // affects which tabs appear.
        if (buildOrderDetailsHeader().getOrderStatus() !is HPOrderStatusView.OrderStatus.CANCELLED) {
            // "Delivery"
            result.add(
                OrderDetailsTab(
                    title = "Delivery",
                    assets = OrderDetailsTabData.DeliveryTabData(
                        header = this.header,
                        deliveryStatusHistory = this.deliveryStatusHistory,
                        chatDetails = this.chatDetails
                    ).toJsonObject()
                )
            )
        }
        // "Items"
        result.add(
            OrderDetailsTab(
                title = getItemsTabTitle(),
                assets = OrderDetailsTabData.ItemsTabData(
                    totalPrice = this.totalPrice,
                    pricingDetails = null,
                    productDetailsForOrderList = this.productDetailsForOrderList
                ).toJsonObject()
            )
        )
        // A second header is built for the same CANCELLED check, so Support is filtered on the
        // same status as Delivery.
        if (buildOrderDetailsHeader().getOrderStatus() !is HPOrderStatusView.OrderStatus.CANCELLED) {
            // "Support"
            result.add(
                OrderDetailsTab(
                    title = getSupportTabTitle(),
                    assets = OrderDetailsTabData.IssuesTabData(
                        this.header, issueHistory = this.issueHistory, this.summaryMeta, this.chatDetails,
                    ).toJsonObject()
                )
            )
        }
        // A new list is built on every call and returned as a read-only List.
        return result
    }

    // Counts the product list, treating null as zero. Three products give "Items (3)", and a
    // missing list gives "Items (0)".
    private fun getItemsTabTitle() = "Items (${this.productDetailsForOrderList?.size ?: 0})"
    private fun getSupportTabTitle(): String {
        // A null or empty issue list leaves count as the empty string, so the title becomes
        // "Support " with a trailing space. Two issues give "Support (2)".
        val count = if(this.issueHistory?.issueDetailList.isNullOrEmpty()) "" else "(${this.issueHistory?.issueDetailList?.size})"
        return "Support $count"
    }

    // Android looks up a static CREATOR field on Parcelable classes. Naming the companion CREATOR
    // makes Kotlin emit such a field that points at this object.
    companion object CREATOR : Parcelable.Creator<OrderedItemDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): OrderedItemDetailsResponse {
            // Delegates to the private constructor, which reads the fields in the layout written
            // by writeToParcel.
            return OrderedItemDetailsResponse(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the platform to fill when
         * it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<OrderedItemDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
