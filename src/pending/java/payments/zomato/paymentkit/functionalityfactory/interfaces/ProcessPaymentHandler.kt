package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import unnamed.MakePaymentListener
import payments.zomato.paymentkit.models.PaymentInstrument
import unnamed.RetryPaymentListener

interface ProcessPaymentHandler {
    /**
     * Returns nothing, so the outcome reaches the caller only through paymentListener, which may
     * be null.
     */
    fun processPayment(
        context: Context,
        request: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        paymentListener: MakePaymentListener?,
        extraParams: HashMap<String, String>
    )

    /**
     * Like processPayment, but it also takes retryPaymentRequest and reports to a
     * RetryPaymentListener.
     */
    fun processRetryPayment(
        context: Context,
        request: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        paymentListener: RetryPaymentListener?,
        extraParams: HashMap<String, String>,
        retryPaymentRequest: PaymentMethodRequest
    )

}
