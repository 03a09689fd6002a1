package payments.zomato.paymentkit.paymentmethodsv2

import java.io.Serializable
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/**
 * What the payment options page opens with: its page type, the payment's request, the endpoint
 * that serves the page, whether it opens from the retry flow, and the payment headers that the
 * page adds to its calls. Open, as the wallet-link page's LinkWalletInitModel is one.
 */
open class PaymentOptionsInitModel(
    val pageType: PaymentOptionsPageType,
    val paymentMethodRequest: PaymentMethodRequest,
    val endpoint: String? = null,
    val isFromRetryFlow: Boolean? = null,
    var headerMap: Map<String, String>? = null
) : Serializable
