package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.network.APICallback

/**
 * Asks the server for a payment's status; the answer reaches [apiCallback].
 */
interface PaymentStatusFetcher {
    fun getPaymentStatus(
            trackId: String,
            paymentTimeout: Int,
            apiCallback: APICallback<VerifyPaymentApiResponse.Container>
    )
}
