package payments.zomato.paymentkit.basePaymentHelper

import payments.zomato.paymentkit.models.PaymentInstrument

object PaymentUtils {
    /** The chosen method's own checkout text (as "Pay with UPI") wins over the server's. */
    fun getCtaCheckoutTextV2(paymentInstrument: PaymentInstrument?, defaultText: String?): String? =
        paymentInstrument?.cartCheckoutText ?: defaultText
}
