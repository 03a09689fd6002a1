/*
 * Declares the network calls behind the pay-info screen, created by PayInfoPageViewModelFactory
 * and handed to PayInfoRepository. Every method here is suspend and returns Response<T>, so a
 * non-2xx reply comes back as a Response for the caller to inspect instead of throwing
 * HttpException. The page-fetch and make-payment routes take a caller-supplied encoded path and a
 * prebuilt request body.
 */
package payments.zomato.upibind.flows.manage.network

import okhttp3.RequestBody
import payments.npci.data.request.CompletePaymentRequest
import payments.npci.data.request.CompletePaymentResponse
import payments.npci.data.request.VerifyPaymentRequest
import payments.npci.data.response.MakePaymentResponse
import payments.npci.data.response.VerifyPaymentResponse
import payments.zomato.upibind.flows.manage.data.AmountDataResponse
import payments.zomato.upibind.flows.manage.data.ValidateVpaResponse
import payments.zomato.upibind.flows.manage.data.request.ValidateVpaRequest
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PayInfoApiService {

    @POST("{path}")
    suspend fun fetchPayInfoPage(
        @Path(encoded = true, value = "path") path: String,
        @Body jsonBody: RequestBody
    ): Response<PayInfoPageData>

    @POST("{path}")
    suspend fun makePayment(
        @Path(value = "path", encoded = true) url: String,
        @Body jsonBody: RequestBody
    ): Response<MakePaymentResponse>

    @POST("/gw/upi/v1/validate-vpa")
    suspend fun validateUpi(@Body requestBody: ValidateVpaRequest): Response<ValidateVpaResponse>

    @POST("/gw/upi/v1/verify-payment")
    suspend fun verifyPayment(@Body requestBody: VerifyPaymentRequest): Response<VerifyPaymentResponse>

    @POST("/gw/upi/v1/complete-payment")
    suspend fun completePayment(@Body requestBody: CompletePaymentRequest): Response<CompletePaymentResponse>

    /**
     * Both query values are non-null, so the caller must already have a device id and the amount
     * as a string.
     */
    @GET("/gw/upi/v1/amount-data")
    suspend fun convertAmount(@Query("device_id") deviceId: String, @Query("amount") amount: String): Response<AmountDataResponse>
}
