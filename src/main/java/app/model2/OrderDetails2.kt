/*
 * Groups the order-detail shapes that Gson can fill, each a Parcelable subclass whose parcel code
 * Parcelize generates from its constructor properties. Being sealed, OrderDetails2 can be
 * subclassed only within its own module and package, so a when over it can list every case without
 * an else branch.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

sealed class OrderDetails2  : Parcelable {
    /**
     * header is private, so code outside this class can't read it, but Parcelize still writes it
     * and restores it.
     */
    @Parcelize
    class OrderStatus(
        @SerializedName("Header")
        private val header: DeliveryStatusHeader? = null,
        @SerializedName("OrderStatusHistory")
        val orderStatusHistory: List<DeliveryStatus>? = null
    ): OrderDetails2()

    @Parcelize
    class OrderSummary(
        @SerializedName("TotalPrice")
        val totalPrice: Double?,
        @SerializedName("refundStr")
        val refund: String?,
        @SerializedName("ProductDetailsForOrderList")
        val productDetailsForOrderList: List<ProductDetailsForOrder>?
    ) : OrderDetails2()

    @Parcelize
    class OrderIssue(
        @SerializedName("Header")
        val header: DeliveryStatusHeader? = null,
        @SerializedName("IssueHistory")
        val issueHistory: IssueHistory? = null,
        @SerializedName("SummaryMeta")
        val summaryMeta: List<CTA>? = null
    ) : OrderDetails2()

    @Parcelize
    class OrderedItemDetails(
        @SerializedName("OrderedItemDetailsResponse")
        val orderedItemDetailsResponse: OrderedItemDetailsResponse
    ) : OrderDetails2()
}
