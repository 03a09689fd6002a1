/*
 * Passes the pay-info page's calls straight to PayInfoApiService: fetch the page, make the
 * payment, complete it and convert an amount. Each returns the Retrofit Response, so the caller
 * checks its status and body.
 */
package payments.zomato.upibind.flows.manage.network

import okhttp3.RequestBody
import payments.npci.data.request.CompletePaymentRequest
import payments.npci.data.request.CompletePaymentResponse
import payments.npci.data.response.MakePaymentResponse
import payments.zomato.upibind.flows.manage.data.AmountDataResponse
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageData
import retrofit2.Response

/** The pay-info page's requests to the UPI gateway. */
class PayInfoRepository(private val service: PayInfoApiService) {
    suspend fun fetchPage(path: String, body: RequestBody): Response<PayInfoPageData> = service.fetchPayInfoPage(path, body)

    /**
     * As with fetchPage, the caller chooses the path and builds the request body.
     */
    suspend fun makePayment(path: String, body: RequestBody): Response<MakePaymentResponse> = service.makePayment(path, body)

    suspend fun completePayment(request: CompletePaymentRequest): Response<CompletePaymentResponse> = service.completePayment(request)

    suspend fun convertAmount(deviceId: String, amount: String): Response<AmountDataResponse> = service.convertAmount(deviceId, amount)
}
