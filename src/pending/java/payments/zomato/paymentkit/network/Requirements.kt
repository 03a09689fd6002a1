/*
 * Lists what the host must supply to the payment network layer: access tokens, shared headers and
 * parameters, a tracker and a token fetcher.
 */
package payments.zomato.paymentkit.network

import java.util.HashMap
import payments.zomato.paymentkit.common.PaymentsTracker
import payments.zomato.paymentkit.common.TokenFetcher

interface Requirements {
    fun getAccessToken(): String
    fun newAccessToken(accessToken: String)
    fun commonHeaders(): HashMap<String, String>
    fun commonParameters(): HashMap<String, String>
    fun getTrackingImpl(): PaymentsTracker
    fun tokenFetcherImpl(): TokenFetcher
}
