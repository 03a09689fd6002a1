/*
 * Declares the Retrofit call that posts a request body to the link-payment-method endpoint and
 * returns the parsed wallet-link response.
 */
package payments.zomato.paymentkit.wallets.service

import okhttp3.RequestBody

import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.wallets.model.LinkWalletResponseDataWrapper

import retrofit2.http.Body
import retrofit2.http.POST

interface LinkWalletService : PaymentsV5ApiService {
    @POST("/v2/sdk/link_payment_method")
    suspend fun getLinkWalletStatus(@Body body: RequestBody): LinkWalletResponseDataWrapper
}
