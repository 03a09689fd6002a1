/*
 * Turns an order's delivery status history into status widget configs for a list, and supplies
 * shimmer placeholders to show while that list is built. The view model stores the parsed order in
 * the order field. It shows placeholderItems first, then replaces them with the output of
 * buildItems. getPaymentStatus maps the order's payment status text for the toolbar.
 */
package deliverydetails

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.garrelia.widget.GarreLiaStatusWidgetConfig
import app.model2.DeliveryStatus
import app.model2.OrderedItemDetailsResponse
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView
import kotlinx.coroutines.CoroutineScope
import shimmer.ShimmerWidgetConfig

class DeliveryDetailsItems(scope: CoroutineScope) : ItemListBuilder(scope) {

    var order: OrderedItemDetailsResponse? = null


    fun buildItems(
        deliveryStatusHistory: List<DeliveryStatus>?,
        baseHPVM: BaseViewModel<*, *>
    ): List<BaseConfig> {
        val items = mutableListOf<BaseConfig>()
        // A null history yields an empty list. Otherwise each entry becomes one widget, in history
        // order.
        deliveryStatusHistory?.forEachIndexed { index, deliveryStatus ->
            // Completion state of the following entry, if there is one
            val isFirstItemCompleted =
                deliveryStatusHistory.getOrNull(index + 1)?.isComplete
            items.add(GarreLiaStatusWidgetConfig(
                    deliveryStatus = deliveryStatus,
                    isLastItem = index == deliveryStatusHistory.size - 1,
                    isFirstItemCompleted = isFirstItemCompleted
                ).apply {
                    // Each widget carries its history index as sortOrder and the calling view
                    // model as owner.
                    sortOrder = index
                    owner = baseHPVM
                })
        }
        return items
    }

    /**
     * Five fixed shimmer entries stand in for the list until real items replace them.
     */
    fun placeholderItems(): List<BaseConfig> = listOf(
        ShimmerWidgetConfig(),
        ShimmerWidgetConfig(),
        ShimmerWidgetConfig(),
        ShimmerWidgetConfig(),
        ShimmerWidgetConfig()
    )

    /**
     * A null order passes null status text on to fromStatusText.
     */
    fun getPaymentStatus(order: OrderedItemDetailsResponse?): ZaltaVanStatusView.PaymentStatus? =
        ZaltaVanStatusView.fromStatusText(order?.paymentStatus)


}
