package payments.zomato.paymentkit.models

import android.content.Intent

/**
 * The outcome of asking which payment methods a promo applies to: either the one instrument
 * that was picked for it, or the intent of the page where the user picks one.
 */
class PromoBasedPaymentInstrumentInformation(
    val paymentInstrument: PaymentInstrument? = null,
    val intent: Intent? = null
)
