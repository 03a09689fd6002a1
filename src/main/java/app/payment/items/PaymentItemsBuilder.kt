/*
 * Builds the ordered lists of widget configs that a payment status screen shows, one list per
 * response shape: shimmer placeholders while loading, a status list from a V2 response, and
 * response and summary lists from a V3 response. Each builder tags every config with the calling
 * view model as owner and with a sortOrder equal to its position in the list. isConfirmed reads
 * both the V2 and V3 parts of a combined response to decide whether a pending payment counts as
 * confirmed.
 */
package app.payment.items

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.delivery.DeliveryItemWidgetConfig
import app.widget.ordertracking.DeliveryOrderTrackingWidgetConfig as FooterItem
import app.tordenix.TordeNixWidgetConfig
import app.model2.EntryPoint
import app.model2.PaymentStatusResponse
import app.model2.PaymentStatusResponseV2
import app.model2.PaymentStatusResponseV3
import app.payorder.OrderNumberWidgetConfig
import app.alnenia.PayStatusRatingWidgetConfig
import kotlinx.coroutines.CoroutineScope as Scope
import app.widget.checkoutsummary.CheckoutSummaryWidgetConfig as TransactionItem
import app.wallet.orderdetail.OrderDetailWidgetConfig
import app.widget.ordersuccess.HPOrderSuccessAnimWidgetConfig
import app.widgets.BaseConfig
import placedorder.HPPlacedOrderHeaderItemWidgetConfig as PlacedOrderHeaderItemWidgetConfig
import shimmer.ShimmerWidgetConfig

class PaymentItemsBuilder(scope: Scope) : ItemListBuilder(scope) {
    var description: String? = null
    var reference: String? = null
    var paymentResult: PaymentStatusResponse? = null

    // Pending payments count as confirmed when started from checkout or when not paying for already placed orders
    fun isConfirmed(paymentStatusResponse: PaymentStatusResponse): Boolean {
        // Both alternatives are null-safe. A missing responseV3 or orderDetails makes the `is`
        // check false, and the comparison with false means a null responseV2 or null flag does not
        // count. So a Pending response with no checkout source and a null isPayingForPlacedOrders
        // is not confirmed.
        return ((paymentStatusResponse.getPaymentStatus() == ResultState.Pending) && ((paymentStatusResponse.responseV3?.orderDetails?.source is EntryPoint.CheckoutEntryPoint) || ((paymentStatusResponse.responseV2?.isPayingForPlacedOrders == false))))
    }

    /**
     * Each call returns three separate enabled shimmer configs, one per loading slot.
     */
    fun createPlaceholderItems(): List<BaseConfig> {
        val refAnim = ShimmerWidgetConfig().apply {
            isEnabled = true
        }
        val paymentAnim = ShimmerWidgetConfig().apply {
            isEnabled = true
        }
        val purchaseInfo = ShimmerWidgetConfig().apply {
            isEnabled = true
        }
        return listOf(refAnim, paymentAnim, purchaseInfo)
    }

    /**
     * The header always comes first, then optional order rows, the loyalty reward and the rating
     * nudge. sortOrder is read inside apply before add, so it equals the item's index. For
     * example, with two orders and both extras the sortOrders are 0 through 4.
     */
    fun buildStatusItems(paymentStatusResponse: PaymentStatusResponseV2, baseHPVM: BaseViewModel<*, *>): List<BaseConfig> {
        val configList = mutableListOf<BaseConfig>()

        // A null or blank mediaURL falls back to image.
        val updatedUrl = if (paymentStatusResponse.mediaURL.isNullOrBlank()) paymentStatusResponse.image else paymentStatusResponse.mediaURL
        configList.add(
                PlacedOrderHeaderItemWidgetConfig(
                        statusIcon = updatedUrl,
                        titleStr = paymentStatusResponse.text,
                        statusStr = paymentStatusResponse.message,
                        subtitleStr = paymentStatusResponse.subText,
                        subCTA = paymentStatusResponse.subCTA,
                        listHeading = paymentStatusResponse.listHeading
                ).apply {
                    owner = baseHPVM
                    sortOrder = configList.size
                }
        )

        // The flag is nullable. When it is null, no order rows are added, even if orders exist.
        val showOrdersDetails = paymentStatusResponse.showDetailedOrdersList
        // True gives one detail widget per order, and false gives only the order number per order.
        if (showOrdersDetails == true && !paymentStatusResponse.orders.isNullOrEmpty()) {
            paymentStatusResponse.orders.forEach { order ->
                configList.add(
                        OrderDetailWidgetConfig(order).apply {
                            owner = baseHPVM
                            sortOrder = configList.size
                        }
                )
            }
        } else if (showOrdersDetails == false && !paymentStatusResponse.orders.isNullOrEmpty()) {
            paymentStatusResponse.orders.forEach { order ->
                configList.add(
                        OrderNumberWidgetConfig(order.orderNo).apply {
                            owner = baseHPVM
                            sortOrder = configList.size
                        }
                )
            }
        }

        // The loyalty widget is added only when the reward has a non-blank message.
        if (paymentStatusResponse.loyaltyReward?.message.isNullOrBlank().not()) {
            configList.add(
                    TordeNixWidgetConfig(paymentStatusResponse.loyaltyReward).apply {
                        owner = baseHPVM
                        sortOrder = configList.size
                    }
            )
        }

        // The rating widget is added only when a nudge object is present.
        if (paymentStatusResponse.appRatingNudge != null) {
            configList.add(
                    PayStatusRatingWidgetConfig(paymentStatusResponse.appRatingNudge).apply {
                        owner = baseHPVM
                        sortOrder = configList.size
                    }
            )
        }

        return configList
    }

    /**
     * The result always has a summary first and a footer last, with one delivery item per split
     * order between them. Both are still built, with a null argument, when orderDetails is null.
     * With two split orders the sortOrders run 0, 1, 2, 3.
     */
    fun buildResponseItems(response: PaymentStatusResponseV3, baseHPVM: BaseViewModel<*, *>): List<BaseConfig> {
        val configList = mutableListOf<BaseConfig>()
        val orderDetails = response.orderDetails

        configList.add(TransactionItem(orderDetails).apply {
            owner = baseHPVM
            sortOrder = configList.size
        })

        orderDetails?.deliveryDetails?.splitOrders?.forEach {
            configList.add(DeliveryItemWidgetConfig(it).apply {
                owner = baseHPVM
                sortOrder = configList.size
            })
        }

        configList.add(FooterItem(orderDetails).apply {
            owner = baseHPVM
            sortOrder = configList.size
        })

        return configList
    }
    /**
     * Returns a one-item list holding the success animation for the response's order status.
     */
    fun buildSummaryItems(response: PaymentStatusResponseV3, baseHPVM: BaseViewModel<*, *>): List<BaseConfig> {
        val configList = mutableListOf<BaseConfig>()
        configList.add(HPOrderSuccessAnimWidgetConfig(response.orderStatus).apply {
            owner = baseHPVM
            sortOrder = configList.size
        })
        return configList
    }

    /**
     * The three outcomes that getPaymentStatus is compared against. isConfirmed treats only
     * Pending specially.
     */
    sealed class ResultState {
        object Approved : ResultState()
        object Declined : ResultState()
        object Pending : ResultState()
    }
}
