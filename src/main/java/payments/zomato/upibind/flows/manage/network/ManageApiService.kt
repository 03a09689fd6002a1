/*
 * Declares the Retrofit routes for UPI management, extending BaseUpiApiService. They cover QR
 * resolving and sharing, payment verification and completion, PIN setup, mandates and blocked
 * VPAs, the home and manage pages, and account removal, deregistration and primary selection.
 * Methods that return Call are enqueued or executed by the caller, while suspend methods run in
 * coroutines. Suspend methods that return a bare model throw HttpException on a non-2xx reply.
 * Those that return Response<JsonElement> hand back the status and untyped JSON.
 */
package payments.zomato.upibind.flows.manage.network

import com.google.gson.JsonElement
import okhttp3.FormBody
import okhttp3.RequestBody
import payments.npci.data.request.CompletePaymentRequest
import payments.npci.data.request.CompletePaymentResponse
import payments.npci.data.request.RevokeMandateRequest
import payments.npci.data.request.VerifyPaymentRequest
import payments.npci.data.response.VerifyPaymentResponse
import payments.zomato.upibind.flows.manage.data.ManageResponse
import payments.zomato.upibind.flows.manage.data.HomePageData
import payments.zomato.upibind.flows.manage.data.MandatesResponse
import payments.zomato.upibind.flows.manage.data.ValidateVpaResponse
import payments.zomato.upibind.flows.manage.data.PayInfoRequestBody
import payments.zomato.upibind.flows.manage.data.request.ActiveMandatesRequest
import payments.zomato.upibind.flows.manage.data.request.DeregisterAccountRequest
import payments.zomato.upibind.flows.manage.data.request.RemoveAccountRequest
import payments.zomato.upibind.flows.manage.data.request.SetPrimaryAccountRequest
import payments.zomato.upibind.flows.manage.data.request.ValidateVpaRequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.ManageAccountRequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageAccountResponse
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageUpiResponse
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageData
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.SetUpiPinRequest
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.UpiPinResponseContainer
import payments.zomato.upibind.flows.onboarding.network.BaseUpiApiService
import payments.zomato.upibind.generic.qrscreen.data.QrResolvedDataWrapper
import payments.zomato.upibind.generic.qrscreen.data.QrScanPageDataWrapper
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ManageApiService : BaseUpiApiService {
    /**
     * Sends scanned_data as a form field. The route has no leading slash, so Retrofit resolves it
     * against the base URL's path, while the "/gw/..." routes start from the host root.
     */
    @FormUrlEncoded
    @POST("zqr/fetch_qr_data")
    fun resolveScannedData(@Field("scanned_data") data: String): Call<QrResolvedDataWrapper>

    @GET("/gw/upi/v1/scan-pay-page")
    fun fetchQRScanningPage(@QueryMap data: Map<String, String>): Call<QrScanPageDataWrapper>

    /**
     * Despite the placeholder name, the caller passes a whole relative path, and encoded = true
     * keeps its slashes unescaped, so "a/b" stays "a/b" rather than "a%2Fb".
     */
    @GET("{user_id}")
    fun fetchGenericData(
            @Path(value = "user_id", encoded = true) url: String,
            @QueryMap data: Map<String, String>
    ): Call<MandatesResponse>

    @POST
    fun callApiOnTap(@Url url: String, @Body body: java.util.HashMap<String, Any>): Call<Any>

    @POST
    fun callApiOnTapWithJSonContent(@Url url: String, @Body body: RequestBody): Call<Any>

    @POST
    fun callApiOnTapForm(@Url url: String, @Body body: FormBody): Call<Any>

    @GET("/gw/upi/v1/share-qr")
    suspend fun fetchQR(@Query("device_id") deviceId: String?, @Query("amount") amount: String?): Response<JsonElement>

    /**
     * Returns the parsed body directly, so a non-2xx reply surfaces as an exception rather than as
     * a status to check.
     */
    @POST("{user_id}")
    suspend fun fetchPayInfoPage(
            @Path(encoded = true, value = "user_id") path: String,
            @Body params: PayInfoRequestBody
    ): PayInfoPageData

    @GET("{user_id}")
    suspend fun fetchGetGeneric(
            @Path(encoded = true, value = "user_id") path: String,
            @QueryMap params: Map<String, String>?
    ): Response<JsonElement>

    @POST("{user_id}")
    suspend fun fetchGeneric(
            @Path(encoded = true, value = "user_id") path: String, @Body jsonBody: RequestBody?
    ): Response<JsonElement>

    /**
     * validate-vpa is declared twice on the same route: a suspend form with a typed request, and
     * the Call form below that takes a raw string map.
     */
    @POST("/gw/upi/v1/validate-vpa")
    suspend fun validateUpi(@Body requestBody: ValidateVpaRequest): ValidateVpaResponse

    @POST("/gw/upi/v1/validate-vpa")
    fun validateVpa(@Body body: java.util.HashMap<String, String>): Call<ValidateVpaResponse>

    @POST("/gw/upi/v1/verify-payment")
    suspend fun verifyPayment(@Body requestBody: VerifyPaymentRequest): VerifyPaymentResponse

    @POST("/gw/upi/v1/complete-payment")
    suspend fun completePayment(@Body requestBody: CompletePaymentRequest): CompletePaymentResponse

    @POST("/gw/upi/v1/set-pin")
    suspend fun fetchUpiPin(@Body requestBody: SetUpiPinRequest): UpiPinResponseContainer

    @POST("/gw/upi/v1/deregister-account")
    suspend fun deregisterAccount(@Body requestBody: DeregisterAccountRequest): ManageResponse

    /**
     * The blocked-VPA and three mandate reads all parse into MandatesResponse and differ only by
     * route and query.
     */
    @GET("/gw/upi/v1/blocked-vpas")
    suspend fun getAllBlockedVPAs(@Query("device_id") deviceId: String?): MandatesResponse

    @GET("/gw/upi/v1/mandates")
    suspend fun getAllMandates(@Query("device_id") deviceId: String?): MandatesResponse

    @GET("/gw/upi/v1/mandates-history")
    suspend fun getMandatesHistory(@Query("device_id") deviceId: String?): MandatesResponse

    /**
     * Unlike its siblings, this needs a non-null device id and umn.
     */
    @GET("/gw/upi/v1/mandate-detail")
    suspend fun getMandateDetails(@Query("device_id") deviceId: String, @Query("umn") umn: String): MandatesResponse

    @POST("/gw/upi/v1/manage-active-mandate")
    suspend fun revokeMandateRequest(@Body data: RevokeMandateRequest): Response<JsonElement>

    @GET("/gw/upi/v1/home")
    suspend fun fetchHomePage(@QueryMap data: Map<String, String>): HomePageData

    /**
     * A null mobile number or vpa is dropped from the query, while deviceId is always sent.
     */
    @GET("/gw/upi/v1/manage")
    suspend fun fetchManageUpiDetails(
        @Query("mobile_number") mobileNumber: String?,
        @Query("device_id") deviceId: String,
        @Query("vpa") vpa: String?
    ): ManageUpiResponse

    @POST("/gw/upi/v1/get-active-mandates")
    suspend fun fetchActiveMandates(@Body request: ActiveMandatesRequest): ManageResponse

    @POST("/gw/upi/v1/set-primary-account")
    suspend fun setPrimaryAccount(@Body setPrimaryAccountRequest: SetPrimaryAccountRequest): ManageResponse

    @POST("/gw/upi/v1/remove-account")
    suspend fun fetchRemoveAccount(@Body removeAccountRequest: RemoveAccountRequest): ManageResponse

    @POST("/gw/upi/v1/manage-account")
    suspend fun fetchManageAccountDetails(@Body manageAccountRequest: ManageAccountRequest): ManageAccountResponse
}
