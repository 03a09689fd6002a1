package payments.zomato.paymentkit.basePaymentHelper

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What the host shows for a failed payment: the title and message, the texts of the retry and
 * change-method buttons, and the server's action, if any.
 */
data class PaymentFailureData(
    val title: String?,
    val message: String?,
    val retryText: String?,
    val changePaymentMethodText: String?,
    val failureAction: ActionItemData? = null
)
