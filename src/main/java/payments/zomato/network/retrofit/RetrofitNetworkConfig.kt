/*
 * Contract that a Retrofit setup reads for its base URL, headers, query parameters, auth token and
 * token fetcher.
 */
package payments.zomato.network.retrofit

import java.util.HashMap

import payments.zomato.commons.TokenFetcher

interface RetrofitNetworkConfig {

    val baseUrl: String?

    val headers: HashMap<String, String>?

    val queryParams: HashMap<String, String>?

    fun setAuthToken(authToken: String?)

    val tokenFetcher: TokenFetcher
}
