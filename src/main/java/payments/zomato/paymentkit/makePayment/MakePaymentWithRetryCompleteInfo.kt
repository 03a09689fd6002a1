/*
 * Closed set of outcomes reported when a payment with retry completes, so an exhaustive when over
 * it must handle all four cases.
 */
package payments.zomato.paymentkit.makePayment

import android.content.Intent
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutInfo

sealed class MakePaymentWithRetryCompleteInfo {
    data class Success(
        val premiumCheckoutInfo: PremiumCheckoutInfo? = null,
        val trackId: String? = null
    ): MakePaymentWithRetryCompleteInfo()

    /**
     * Only this case requires an Intent; the other cases cannot carry one.
     */
    data class Pending(
        val intent: Intent,
        val premiumCheckoutInfo: PremiumCheckoutInfo? = null,
        val trackId: String? = null
    ) : MakePaymentWithRetryCompleteInfo()

    data class Unknown(
        val premiumCheckoutInfo: PremiumCheckoutInfo? = null,
        val trackId: String? = null
    ): MakePaymentWithRetryCompleteInfo()

    /**
     * Carries the retry request and, unlike the other cases, no trackId.
     */
    data class RetryPayment(
        val retryPaymentRequest: RetryPaymentRequest,
        val premiumCheckoutInfo: PremiumCheckoutInfo? = null
    ): MakePaymentWithRetryCompleteInfo()
}
