/*
 * Retrofit service that POSTs a body built by the caller to a full URL given on each call, with
 * optional extra headers, and returns the raw HTTP response.
 */
package payments.zomato.paymentkit.retryv2.api

import okhttp3.RequestBody
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface RetryV2ApiService {
    @POST
    suspend fun getRetryPaymentMethods(
        @Url url: String,
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String> = hashMapOf()
    ): Response<RetryV2ResponseWrapper>
}
