/*
 * Maps a delivery status string and an order status string to the payment status to show, or to
 * null when none applies.
 */
package app.paymentstatus

import app.base.ItemListBuilder
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView
import kotlinx.coroutines.CoroutineScope

class PaymentStatusViewModel(scope: CoroutineScope) : ItemListBuilder(scope) {

    fun resolvePaymentStatus(deliveryStatus: String, orderStatus: String): ZaltaVanStatusView.PaymentStatus? {
        // Delivery status is checked first, so a "Cancelled" delivery gives null even when
        // orderStatus is "Paid".
        return when {
            deliveryStatus == "Cancelled" -> null // If Order is Cancelled then no Payment Status
            else -> {
                // Matching is exact and case-sensitive, so "paid" or any value not listed falls
                // through to null.
                when (orderStatus) {
                    "Paid" -> ZaltaVanStatusView.PaymentStatus.PaymentPaidStatus()
                    "Pending" -> ZaltaVanStatusView.PaymentStatus.PaymentPendingStatus()
                    "PartialPaid" -> ZaltaVanStatusView.PaymentStatus.PaymentPartiallyPaidStatus()
                    "Initiated" -> ZaltaVanStatusView.PaymentStatus.PaymentInitiatedStatus()
                    else -> null
                }
            }
        }
    }
}
