/*
 * Declares how a payment is started for a chosen instrument, either fresh or as a retry. Both
 * methods return nothing, so outcomes reach the caller only through the listener passed in, and
 * extraParams may be null.
 */
package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.PaymentInstrument

interface ProcessPaymentHandler {
    /**
     * extraParams is a mutable HashMap passed by reference, so any entry an implementation adds or
     * changes is visible to the caller holding the same map.
     */
    fun processPayment(
        context: Context,
        request: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        paymentListener: PaymentsResponseListener.MakePayment,
        extraParams: HashMap<String, String>?
    )

    /**
     * Like processPayment, but it also takes retryPaymentRequest and reports to a
     * PaymentsResponseListener.MakePaymentWithRetry.
     */
    fun processRetryPayment(
        context: Context,
        request: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        paymentListener: PaymentsResponseListener.MakePaymentWithRetry,
        extraParams: HashMap<String, String>?,
        retryPaymentRequest: PaymentMethodRequest
    )

}
