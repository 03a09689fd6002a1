package payments.zomato.paymentkit.retryv2.data

import java.io.Serializable
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/**
 * What the retry sheet opens with, read from the page data of a failed payment. headerMap holds the
 * payment headers added once the sheet has a context.
 */
data class RetryV2InitModel(
    val paymentMethodRequest: PaymentMethodRequest? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val errorMessage: String? = null,
    val trackingId: String? = null,
    val flowType: String? = null,
    val orderId: String? = null,
    val isFallbackPaymentMethod: Boolean = false,
    var headerMap: HashMap<String, String>? = null,
) : Serializable
