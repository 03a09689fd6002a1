package com.elsavo.app.v2.beans

import app.elsavo.utilities.DialogHelper
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPOrderStatusView

/**
 * The order details header, built by OrderedItemDetailsResponse.buildOrderDetailsHeader from the
 * response's own fields.
 */
data class OrderDetailsHeader(
    val title: String? = null,
    val dateTimeString: String? = null,
    val paymentStatusText: String? = null,
    val deliveryStatusText: String? = null,
    val deliveryStatusTag: CTA? = null,
    val paymentStatusTag: CTA? = null
) {
    /** The order's status from its delivery status text ("Cancelled", "Delivered", ...). */
    fun getOrderStatus(): HPOrderStatusView.OrderStatus = HPOrderStatusView.fromText(deliveryStatusText)

    /** When the order was placed, as the header shows it: "Ordered on 19 Dec 26, 11:58 PM". */
    val orderedOnText: String
        get() = "Ordered on ${DialogHelper.formatDate(dateTimeString, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yy, hh:mm aa")}"
}
