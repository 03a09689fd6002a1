package app.zaltavan.popup

import android.os.Parcelable
import app.R
import app.base.ItemListBuilder
import app.checkout.widget.HpCheckoutItemWidgetConfig
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.formatPrice
import app.model2.PaymentOptionsResponse
import app.model2.PlaceOrderRequestItem
import app.model2.PlaceOrderRequestPOJO
import app.model2.PlaceOrderRequestPaymentOptions
import app.model2.PlaceOrderResponse2
import app.model2.StartPaymentInfo
import app.widget.payment.PaymentDueAmountWidgetConfig
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Item builder of the order payment popup. Its PaymentInfo is what the "ORDER_PAYMENT" action
 * carries from the home aerobar, the order history and the due-amount popup: the orders to pay and
 * the payment options to pay them with.
 */
class OrderPaymentViewModel(scope: CoroutineScope? = null) : ItemListBuilder(scope) {

    @Parcelize
    data class OrderInfo(
        var orderId: Int? = null,
        var orderNo: String? = null,
        var orderAmount: Double? = null
    ) : Parcelable

    /**
     * The instrument and whether it was looked up are filled in by the popup: from its arguments,
     * or once the default payment method has been fetched.
     */
    @Parcelize
    data class PaymentInfo(
        val orders: List<OrderInfo>? = null,
        var paymentOptions: PaymentOptionsResponse? = null,
        val isCod: Boolean = false,
        val dueAmountDescription: String? = null,
        val dueAmountHeader: String? = null,
        var paymentInstrument: PaymentInstrument? = null,
        var paymentInstrumentFetched: Boolean = false
    ) : Parcelable {
        /** A due-amount popup opened the payment: it carries the due header. */
        val hasDueAmount: Boolean get() = !dueAmountHeader.isNullOrBlank()
    }

    /** Where the popup was opened from, for its tracking. */
    var source: String? = null
    var paymentInfo: PaymentInfo? = null

    /** The sum of the orders' amounts; null while an order's amount is unknown. */
    fun totalAmount(orders: List<OrderInfo>?): Double? {
        if (orders.isNullOrEmpty()) return null
        var total = 0.0
        for (order in orders) total += order.orderAmount ?: return null
        return total
    }

    fun buildPaymentTitle(): String {
        val orderCount = paymentInfo?.orders?.size ?: 0
        return if (paymentInfo?.hasDueAmount == true) {
            "Payment due for last${if (orderCount > 1) " $orderCount" else ""} order${if (orderCount > 1) "s" else ""}"
        } else {
            "Payment"
        }
    }

    /**
     * The due-amount card (only when a due header came with the orders) and the payment summary,
     * whose wallet is enabled and checked when it holds a balance.
     */
    fun buildOrderItems(totalAmount: Double, info: PaymentInfo, owner: ZaltaVanVM): List<BaseConfig> {
        val items = ArrayList<BaseConfig>()
        if (info.hasDueAmount) {
            val orderCount = info.orders?.size ?: 0
            val orderIdStr = "Order ID${if (orderCount > 1) "s" else ""}: ${info.orders?.joinToString(", ") { "${it.orderId}" }}"
            items.add(PaymentDueAmountWidgetConfig(info.dueAmountHeader, null, orderIdStr, info.dueAmountDescription).apply {
                this.owner = owner
                sortOrder = items.size
            })
        }
        val rupee = DialogHelper.getResourceString(R.string.rupee_symbol)
        val hasWalletBalance = (info.paymentOptions?.wallet?.totalAmount ?: 0.0) > 0
        items.add(HpCheckoutItemWidgetConfig(
            orderAmount = totalAmount,
            orderAmountStr = "$rupee${formatPrice(totalAmount)}",
            savingStr = null,
            savingIconURL = null,
            zaltaVanOptions = info.paymentOptions,
            isWalletVisible = true,
            isWalletChecked = hasWalletBalance,
            isWalletEnabled = hasWalletBalance
        ).apply {
            this.owner = owner
            sortOrder = items.size
        })
        return items
    }

    // The summary's flags, as its wallet and cash-on-delivery checks set them, applied to every
    // summary in the list.
    fun setCashOnDeliveryEnabled(walletChecked: Boolean, items: List<BaseConfig>) =
        items.filterIsInstance<HpCheckoutItemWidgetConfig>().forEach { it.isWalletChecked = walletChecked }

    fun setWalletEnabled(walletEnabled: Boolean, items: List<BaseConfig>) =
        items.filterIsInstance<HpCheckoutItemWidgetConfig>().forEach { it.isWalletEnabled = walletEnabled }

    fun setPayNowEnabled(codChecked: Boolean, items: List<BaseConfig>) =
        items.filterIsInstance<HpCheckoutItemWidgetConfig>().forEach { it.isCODChecked = codChecked }

    fun setRetryEnabled(codEnabled: Boolean, items: List<BaseConfig>) =
        items.filterIsInstance<HpCheckoutItemWidgetConfig>().forEach { it.isCODEnabled = codEnabled }

    /** The pay button: the amount left to pay and the payment instrument that pays it. */
    fun buildPlaceOrderState(item: HpCheckoutItemWidgetConfig): HPPlaceOrderView.PlaceOrderStatus {
        val instrument = paymentInfo?.paymentInstrument
        return HPPlaceOrderView.PlaceOrderStatus.ReadyStatus(
            grandTotal = item.getPayableInfo().payableAmountStr,
            defaultPaymentMethodPOJO = HPPlaceOrderView.DefaultPaymentMethodPOJO(
                instrument?.icon,
                instrument?.displayText,
                instrument?.subTitle,
                instrument != null,
                instrument != null
            )
        )
    }

    fun toCheckoutRequest(
        outletId: String,
        walletChecked: Boolean,
        codChecked: Boolean,
        paymentOptions: PaymentOptionsResponse?,
        orders: List<OrderInfo>?,
        source: String?
    ) = PlaceOrderRequestPOJO(
        outletId = outletId.toIntOrNull(),
        isWalletUsed = walletChecked,
        isCODUsed = codChecked,
        placeOrderPaymentOptions = PlaceOrderRequestPaymentOptions(
            paymentOptions?.wallet?.totalAmount,
            paymentOptions?.credit?.totalAmount,
            paymentOptions?.credit?.creditAccountId,
            paymentOptions?.credit?.onlinePaymentEnabled
        ),
        placeOrderItems = orders?.map { PlaceOrderRequestItem(it.orderId, it.orderAmount) },
        source = source
    )

    /** What the payment kit needs to pay the online part of a pending payment. */
    fun toPaymentRecord(pendingPayment: PlaceOrderResponse2, instrument: PaymentInstrument) = StartPaymentInfo(
        pendingPayment.paymentGuid.toString(),
        pendingPayment.onlineAmount.toString(),
        DialogHelper.getResourceString(R.string.rupee_symbol) + pendingPayment.onlineAmount.toString(),
        SignedInUserStore.signedInUser?.user?.phoneNumber!!,
        instrument
    )
}
