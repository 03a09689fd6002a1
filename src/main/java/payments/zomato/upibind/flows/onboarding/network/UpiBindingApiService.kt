/*
 * Describes the onboarding gateway endpoints as a Retrofit interface; because it extends
 * BaseUpiApiService, one generated service also carries the bank-list call. GET calls send the
 * device id, flow type and other values as query parameters, while POST calls send a request
 * object as the body through the configured converter. Every method is a suspend function, so
 * callers run it in a coroutine, and a non-2xx reply surfaces as an HttpException rather than a
 * parsed container.
 */
package payments.zomato.upibind.flows.onboarding.network

import payments.zomato.upibind.flows.manage.data.ManageResponse
import payments.zomato.upibind.flows.onboarding.data.StoreAccountDetailsRequest
import payments.zomato.upibind.flows.onboarding.fragments.account_list.data.AccountListResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.SuggestionsResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.PostPinDetailsRequest
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.SetUpiPinRequest
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.UpiPinResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.VerifyMobileResponseContainer
import payments.zomato.upibind.ui.s.data.VerifyMobileNumberRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UpiBindingApiService: BaseUpiApiService {

    @GET("/gw/upi/v1/vpa-page")
    suspend fun fetchSuggestions(@Query("device_id") deviceId: String, @Query("flow_type") flowType: String): SuggestionsResponseContainer

    @POST("/gw/upi/v1/mobile-verification-page")
    suspend fun fetchVerifyMobileNumber(@Body request: VerifyMobileNumberRequest): VerifyMobileResponseContainer

    /**
     * Every query value is a String, including dual_sim, so the caller formats it before the call.
     */
    @GET("/gw/upi/v1/bank-accounts")
    suspend fun fetchBankAccounts(@Query("device_id") deviceId: String, @Query("bank_id") bankId: String,
                                  @Query("flow_type") flowType: String, @Query("flow_id") flowId: String,
                                  @Query("bank_name") bankName: String, @Query("dual_sim") dualSim: String): AccountListResponseContainer

    @POST("/gw/upi/v1/set-pin")
    suspend fun fetchUpiPin(@Body request: SetUpiPinRequest): UpiPinResponseContainer

    @POST("/gw/upi/v1/store-account-details")
    suspend fun postStoreAccountDetails(@Body request: StoreAccountDetailsRequest): ManageResponse

    /**
     * Answers with the same container type as fetchUpiPin but posts to a different path.
     */
    @POST("/gw/upi/v1/pin")
    suspend fun postSetUpiPin(@Body request: PostPinDetailsRequest): UpiPinResponseContainer

}
