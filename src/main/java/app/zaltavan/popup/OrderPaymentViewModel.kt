package app.zaltavan.popup

import android.os.Parcelable
import app.base.ItemListBuilder
import app.model2.PaymentOptionsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize

/**
 * Item builder of the order payment popup. Its PaymentInfo is what the "ORDER_PAYMENT" action
 * carries from the home aerobar, the order history and the due-amount popup: the orders to pay and
 * the payment options to pay them with.
 */
class OrderPaymentViewModel(scope: CoroutineScope? = null) : ItemListBuilder(scope) {

    @Parcelize
    data class OrderInfo(
        val orderId: Int? = null,
        val orderNo: String? = null,
        val orderAmount: Double? = null
    ) : Parcelable

    @Parcelize
    data class PaymentInfo(
        val orders: List<OrderInfo>? = null,
        val paymentOptions: PaymentOptionsResponse? = null,
        val isCod: Boolean = false,
        val dueAmountDescription: String? = null,
        val dueAmountHeader: String? = null
    ) : Parcelable
}
