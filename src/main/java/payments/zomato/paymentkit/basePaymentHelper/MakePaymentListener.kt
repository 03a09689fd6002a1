/*
 * Resumes a suspended makePayment call with the completion info from the SDK callback, closing the
 * no-CVV flow first.
 */
package payments.zomato.paymentkit.basePaymentHelper

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener

internal class MakePaymentListener(
    private val continuation: CancellableContinuation<PaymentCompleteInfo>,
    private val impl: BasePaymentHelperImpl
) : PaymentsResponseListener.MakePayment {
    override fun onStart() {

    }

    override fun onCompleted(paymentCompletedInfo: PaymentCompleteInfo) {
        // If the continuation was already cancelled or resumed, a late or repeated callback does
        // nothing.
        if (continuation.isActive) {
            impl.closeNoCvvFlow()
            continuation.resume(paymentCompletedInfo)
        }
    }
}
