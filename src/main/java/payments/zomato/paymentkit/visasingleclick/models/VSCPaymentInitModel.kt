/*
 * Bundles the payment instrument, the payment request and an optional map of extra string pairs
 * into one Serializable object that is passed as a whole.
 */
package payments.zomato.paymentkit.visasingleclick.models

import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.models.PaymentInstrument
import java.io.Serializable

class VSCPaymentInitModel(
    val paymentInstrument: PaymentInstrument,
    val paymentRequest: PaymentRequest,
    val extraPaymentInfo:HashMap<String, String>?
) : Serializable
