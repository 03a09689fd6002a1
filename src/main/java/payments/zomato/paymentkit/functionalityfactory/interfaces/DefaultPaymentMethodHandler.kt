/*
 * Declares an asynchronous lookup of a default payment method. Nothing is returned, so any result
 * must come back through the listener.
 */
package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener

interface DefaultPaymentMethodHandler {
    /**
     * callbackListener may be null, so implementations must cope with having no one to notify.
     */
    fun fetchDefaultPaymentMethod(
        callbackListener: PaymentsResponseListener.DefaultPaymentMethod?,
        request: DefaultPaymentMethodRequest,
        context: Context
    )
}
