/*
 * Contract for loading retry-sheet data by sending a form body, with optional headers, to a
 * caller-chosen URL.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import retrofit2.Response

interface RetryV2Fetcher {
    suspend fun fetchPageData(url: String, body: FormBody, headers: Map<String, String>? = null): Response<RetryV2ResponseWrapper>
}
