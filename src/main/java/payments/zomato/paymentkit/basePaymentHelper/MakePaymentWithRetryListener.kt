/*
 * Resumes a suspended makePaymentWithRetry call with the callback's result, closing the no-CVV
 * flow first. runPayBillStep branches on that result.
 */
package payments.zomato.paymentkit.basePaymentHelper

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener

internal class MakePaymentWithRetryListener(
    private val continuation: CancellableContinuation<MakePaymentWithRetryCompleteInfo>,
    private val impl: BasePaymentHelperImpl
) : PaymentsResponseListener.MakePaymentWithRetry {
    override fun onStart() {

    }

    override fun onCompleted(paymentCompletedInfo: MakePaymentWithRetryCompleteInfo) {
        // The same guard as in the plain payment listener: nothing happens once the continuation
        // is no longer active.
        if (continuation.isActive) {
            impl.closeNoCvvFlow()
            continuation.resume(paymentCompletedInfo)
        }
    }
}
