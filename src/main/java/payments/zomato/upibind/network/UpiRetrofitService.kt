/*
 * Declares the Retrofit endpoints of the UPI gateway under gw/upi/v1. Each method returns a Call
 * that the caller still has to execute or enqueue. Most endpoints send a JSON body by POST. The
 * mobile-number lookup is the exception: it is a GET that carries its inputs as query parameters.
 * The interface also takes on whatever BaseUpiApiService declares.
 */
package payments.zomato.upibind.network

import payments.npci.data.request.AccountRegisterRequest
import payments.npci.data.request.BaseSDKPinResultRequest
import payments.npci.data.request.ChangeMpinRequest
import payments.npci.data.request.CompletePaymentRequest
import payments.npci.data.request.CompletePaymentResponse
import payments.npci.data.request.CredentialDataRequest
import payments.npci.data.request.DeviceBindingRequest
import payments.npci.data.request.RegisterResultRequest
import payments.npci.data.request.SmsRequest
import payments.npci.data.request.TokenRequest
import payments.npci.data.response.BalanceInquiryResponse
import payments.npci.data.response.DeviceBindingResponseData
import payments.npci.data.response.GetCredentialDataResponse
import payments.npci.data.response.MakePaymentResponse
import payments.npci.data.response.MobileNumberResponse
import payments.npci.data.response.NpciCompleteInfo
import payments.npci.data.response.TokenResponse
import payments.zomato.upibind.flows.manage.data.ManageResponse
import payments.zomato.upibind.flows.manage.data.request.MakePaymentRequest
import payments.zomato.upibind.flows.onboarding.network.BaseUpiApiService
import payments.zomato.upibind.flows.reclaim.ReclaimResult
import payments.zomato.upibind.flows.reclaim.ReclaimVpaRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UpiRetrofitService:BaseUpiApiService {

    /**
     * Sends a TokenRequest body and expects a TokenResponse back. The name postBackRequest is only
     * a Kotlin parameter name and does not shape the JSON.
     */
    @POST("gw/upi/v1/token")
    fun getToken(@Body postBackRequest: TokenRequest): Call<TokenResponse>

    
    @POST("gw/upi/v1/credential-data")
    fun getCredentials(@Body postBackRequest: CredentialDataRequest): Call<GetCredentialDataResponse>
    /**
     * Retrofit leaves out any query parameter whose value is null, so each of these five may be
     * absent from the URL. Retrofit URL-encodes the ones that are present.
     */
    @GET("gw/upi/v1/mobile-number")
    fun getPhoneNumber(@Query("device_id") deviceId: String?, @Query("retry_count") retryCount: Int?, @Query("verification_data") verificationData: String?, @Query("flow_type") flowType: String?, @Query("postback_params") postbackParams: String?): Call<MobileNumberResponse>

    @POST("gw/upi/v1/devicebinding")
    fun deviceBindingCall(@Body postBackRequest: DeviceBindingRequest?): Call<DeviceBindingResponseData>

    @POST("gw/upi/v1/sms")
    fun sendSms(@Body postBackRequest: SmsRequest): Call<NpciCompleteInfo>

    /**
     * registerResult, accountRegister and changeMPIN all decode their replies as ManageResponse,
     * even though each takes a different request type.
     */
    @POST("gw/upi/v1/register-result")
    fun registerResult(@Body postBackRequest: RegisterResultRequest): Call<ManageResponse>

    @POST("gw/upi/v1/make-payment")
    fun makePayment(@Body postBackRequest: MakePaymentRequest?): Call<MakePaymentResponse>

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * not against any path segment the base URL carries. The other endpoints here use relative
     * paths.
     */
    @POST("/gw/upi/v1/complete-payment")
    fun completePayment(@Body postBackRequest: CompletePaymentRequest?): Call<CompletePaymentResponse>

    @POST("gw/upi/v1/account-register")
    fun accountRegister(@Body postBackRequest: AccountRegisterRequest?): Call<ManageResponse>

    @POST("gw/upi/v1/change-mpin")
    fun changeMPIN(@Body postBackRequest: ChangeMpinRequest?): Call<ManageResponse>

    /**
     * The type argument is declared nullable, so the decoded body is typed as
     * BalanceInquiryResponse? rather than the non-null type used by updateInternationalState.
     */
    @POST("gw/upi/v1/balance-inquiry")
    fun postBalanceEnquiry(@Body postBackRequest: BaseSDKPinResultRequest): Call<BalanceInquiryResponse?>

    /**
     * Takes the same BaseSDKPinResultRequest body as the balance inquiry but posts it to
     * account-global-status. The reply is decoded as BalanceInquiryResponse.
     */
    @POST("gw/upi/v1/account-global-status")
    fun updateInternationalState(@Body postBackRequest: BaseSDKPinResultRequest): Call<BalanceInquiryResponse>

    @POST("gw/upi/v1/reclaim-vpa")
    fun reclaimVpa(@Body request: ReclaimVpaRequest): Call<ReclaimResult>

}
