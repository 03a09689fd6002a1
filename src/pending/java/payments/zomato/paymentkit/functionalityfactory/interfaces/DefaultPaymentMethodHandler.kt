package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import unnamed.DefaultPaymentMethodCallback

/**
 * Results arrive only through the callback, never as a return value, and the callback may be null.
 */
interface DefaultPaymentMethodHandler {
    fun fetchDefaultPaymentMethod(
        callbackListener: DefaultPaymentMethodCallback?,
        request: DefaultPaymentMethodRequest,
        context: Context
    )
}
