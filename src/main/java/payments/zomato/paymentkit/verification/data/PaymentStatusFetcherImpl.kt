/*
 * Starts an asynchronous payment-status check by enqueueing the global service's verifyPayment
 * call for a track ID and timeout. The result arrives only through the given callback.
 */
package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.network.APICallback

class PaymentStatusFetcherImpl : PaymentStatusFetcher {
    override fun getPaymentStatus(
            trackId: String,
            paymentTimeout: Int,
            apiCallback: APICallback<VerifyPaymentApiResponse.Container>
    ) = PaymentsGlobalStore.globalService
            .verifyPayment(trackId, paymentTimeout)
            .enqueue(apiCallback)
}
