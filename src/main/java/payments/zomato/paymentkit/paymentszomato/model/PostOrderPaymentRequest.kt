package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What the business hands the kit once its order is placed: the order id and the payments hash
 * its server computed for it, and the payment config parameters that came with the order.
 */
data class PostOrderPaymentRequest(
    val orderId: String,
    val paymentsHash: String,
    val paymentConfigParams: String? = null
) : Serializable
