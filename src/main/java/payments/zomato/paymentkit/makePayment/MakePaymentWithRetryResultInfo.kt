/*
 * Result of a retrying payment: Unknown and Success are singletons carrying no data, while
 * RetryPayment wraps a RetryPaymentRequest.
 */
package payments.zomato.paymentkit.makePayment

import payments.zomato.commons.paymentkitutils.RetryPaymentRequest

sealed class MakePaymentWithRetryResultInfo {
    object Unknown: MakePaymentWithRetryResultInfo()

    object Success: MakePaymentWithRetryResultInfo()

    class RetryPayment(
        val retryPaymentRequest: RetryPaymentRequest
    ) : MakePaymentWithRetryResultInfo()
}
