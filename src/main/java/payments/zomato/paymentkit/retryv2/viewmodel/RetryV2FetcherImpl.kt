/*
 * Fulfils the fetcher contract by passing each call straight to the API service.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.retryv2.api.RetryV2ApiService
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import retrofit2.Response

class RetryV2FetcherImpl(private val service: RetryV2ApiService) : RetryV2Fetcher {
    override suspend fun fetchPageData(
        url: String,
        body: FormBody,
        headers: Map<String, String>?
    ): Response<RetryV2ResponseWrapper> = service.getRetryPaymentMethods(url, body, headers ?: emptyMap())
}
