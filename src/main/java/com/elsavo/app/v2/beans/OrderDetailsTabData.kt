/*
 * Each tab kind is a nullable data class, so a tab can be built even when the response lacks its
 * part.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA

/** The data that each order details tab shows, as OrderedItemDetailsResponse.buildOrderDetailsTabs makes it. */
sealed class OrderDetailsTabData {

    /**
     * The summary tab carries the whole response rather than picking fields from it.
     */
    data class SummaryTabData(
        val orderedItemDetailsResponse: OrderedItemDetailsResponse? = null
    ) : OrderDetailsTabData()

    /**
     * The delivery tab pairs the status header with the history of delivery steps and the chat
     * details.
     */
    data class DeliveryTabData(
        val header: DeliveryStatusHeader? = null,
        val deliveryStatusHistory: List<DeliveryStatus>? = null,
        val chatDetails: ChatDetails? = null
    ) : OrderDetailsTabData()

    data class ItemsTabData(
        val totalPrice: Double? = null,
        val pricingDetails: List<PricingDetails>? = null,
        val productDetailsForOrderList: List<ProductDetailsForOrder>? = null
    ) : OrderDetailsTabData()

    /**
     * Shares the header and chat types with the delivery tab, adding issue history and CTA rows.
     */
    data class IssuesTabData(
        val header: DeliveryStatusHeader? = null,
        val issueHistory: IssueHistory? = null,
        val summaryMeta: List<CTA>? = null,
        val chatDetails: ChatDetails? = null
    ) : OrderDetailsTabData()
}
