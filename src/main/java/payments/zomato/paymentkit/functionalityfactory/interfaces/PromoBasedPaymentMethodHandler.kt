/*
 * Declares a lookup of promo-based payment methods whose result is reported back through a
 * listener.
 */
package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener

interface PromoBasedPaymentMethodHandler {

    /**
     * savedCardData defaults to null, so callers may omit it when no saved instrument applies.
     */
    fun getPromoBasedPaymentMethod(
        context: Context,
        request: PromoBasedPaymentMethodRequest,
        callbackListener: PaymentsResponseListener.PromoBasedPaymentMethod,
        savedCardData: PaymentInstrument? = null
    )
}
