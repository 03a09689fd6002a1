/*
 * Declares the payment backend's HTTP endpoints for Retrofit, which builds a runtime proxy of this
 * interface; each method returns an unstarted Call that sends nothing until execute or enqueue is
 * called. Every endpoint is a POST whose path is resolved against the base URL of the Retrofit
 * instance that creates the proxy. Most methods take a prebuilt okhttp3 RequestBody, imported as
 * ApiRequest, which Retrofit sends as-is without a converter; the two form-encoded methods instead
 * let Retrofit build the body from @Field values. Reply types vary between ResponseEnvelope
 * wrappers, endpoint-specific containers and bare models, so each caller unwraps according to its
 * method's type.
 */
package payments.zomato.paymentkit.paymentmethods.repository

import app.resource.ResponseEnvelope

import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointResponse
import payments.zomato.paymentkit.autopay.CancelAutoPayResponse
import payments.zomato.paymentkit.banksv2.response.GetBanks
import payments.zomato.paymentkit.cancellation.CancellationResponse
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.cards.response.CardValidationResponse
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GetUserDefaultPaymentResponse.GetUserDefaultPayment
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.completePayment.CompletePaymentApiResponse
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.tokenisation.AlertBoxDataResponse
import payments.zomato.paymentkit.tokenisation.CardTokenisationResponse
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.topupwallet.model.TopUpWalletRechargeIDResponse
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import payments.zomato.paymentkit.wallets.WalletRechargeResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import okhttp3.RequestBody as ApiRequest

/**
 * A Call can run only once; to retry the same request, clone it rather than executing it again.
 */
interface PaymentsService {

    @POST("add_card")
    fun addCard(@Body apiRequest: ApiRequest): Call<GenericResponseContainer>

    @POST("add_money")
    fun addMoney(@Body apiRequest: ApiRequest): Call<WalletRechargeResponse.WalletRechargeResponseContainer>

    @POST("verify_and_save_vpa")
    fun addVPA(@Body apiRequest: ApiRequest): Call<AddVPAResponse.Container>

    @POST("add_wallet")
    fun addWallet(@Body apiRequest: ApiRequest): Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>

    @POST("cancel_autopay")
    fun cancelAutoPay(): Call<ResponseEnvelope<CancelAutoPayResponse>>

    @POST("cancel_payment")
    fun cancelPayment(@Body apiRequest: ApiRequest): Call<ResponseEnvelope<CancellationResponse>>

    @POST("complete_payment")
    @FormUrlEncoded
    fun completePayment(@Field("flow_type") flowType: String, @Field("track_id") trackId: String, @Field("data") data: String): Call<CompletePaymentApiResponse.Container>

    @POST("complete_recharge_order")
    fun completeRechargeOrder(@Body apiRequest: ApiRequest): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    /**
     * Decodes into the same InitResponse as init below but posts to a different path, so they are
     * separate server calls sharing one model.
     */
    @POST("configure")
    fun configure(@Body apiRequest: ApiRequest): Call<ResponseEnvelope<InitResponse>>

    @POST("remove_card")
    fun deleteCard(@Body apiRequest: ApiRequest): Call<ResponseEnvelope<CardResponse>>

    @POST("edit_card")
    fun editCard(@Body apiRequest: ApiRequest): Call<GenericResponseContainer>

    @POST("get_banks")
    fun fetchBanks(@Body apiRequest: ApiRequest): Call<ResponseEnvelope<GetBanks>>

    /**
     * Unlike getPaymentMethodsV3, headers has no default, so every caller must pass a map;
     * Retrofit adds each entry as a header and throws IllegalArgumentException on a null key or
     * value.
     */
    @POST("get_autopay_payment_methods")
    fun getAutoPayPaymentMethods(@Body apiRequest: ApiRequest, @HeaderMap headers: Map<String, String>): Call<ResponseEnvelope<GetPaymentMethodsV3>>

    @POST("get_all_wallets")
    fun getAllWallets(@Body apiRequest: ApiRequest): Call<ZWalletWrapper.Container>

    @POST("get_card_validation_data")
    fun getCardValidationList(@Body apiRequest: ApiRequest): Call<CardValidationResponse>

    @POST("get_country_details")
    fun getCountryDetails(@Body apiRequest: ApiRequest): Call<CountryData.Container>

    @POST("get_credit_line_signup_data")
    fun getCreditLineSignUpData(@Body apiRequest: ApiRequest): Call<ResponseEnvelope<CreditLineSignUpData>>

    @POST("tokenization_bottomsheet_opt_in")
    fun getFullPageOptInData(@Body apiRequest: ApiRequest): Call<ResponseEnvelope<FullPageOptInData>>

    /**
     * The default empty HashMap adds no headers; Kotlin callers may omit it, and the default is
     * filled in at the call site, so Retrofit always receives a map.
     */
    @POST("get_payment_methods_v3")
    fun getPaymentMethodsV3(@Body apiRequest: ApiRequest, @HeaderMap headers: Map<String, String> = HashMap()): Call<ResponseEnvelope<GetPaymentMethodsV3>>

    @POST("get_promo_based_payment_methods")
    fun getPromoBasedPaymentMethods(@Body apiRequest: ApiRequest, @HeaderMap headers: Map<String, String> = HashMap()): Call<ResponseEnvelope<PromoBasedPaymentMethodsResponse>>

    @POST("initiate_recharge_order")
    fun getRechargeID(@Body apiRequest: ApiRequest): Call<ResponseEnvelope<TopUpWalletRechargeIDResponse>>

    /**
     * The reply body is a RetryPaymentResponse inside a ResponseEnvelope, decoded by key such as
     * retry_payment_methods.
     */
    @POST("get_retry_payment_methods")
    fun getRetryPaymentMethods(@Body apiRequest: ApiRequest, @HeaderMap headers: Map<String, String> = HashMap()): Call<ResponseEnvelope<RetryPaymentResponse>>

    @POST("get_tokenization_screen")
    fun getTokenisationData(@Body apiRequest: ApiRequest): Call<ResponseEnvelope<CardTokenisationResponse>>

    @POST("get_touchpoints_data")
    fun getTouchPointsData(@Body apiRequest: ApiRequest): Call<ResponseEnvelope<TouchPointResponse>>

    /**
     * The reply decodes straight into GetUserDefaultPayment, with no envelope or container around
     * it.
     */
    @POST("get_user_default_payment")
    fun getUserDefaultPayment(@Body apiRequest: ApiRequest, @HeaderMap headers: Map<String, String> = HashMap()): Call<GetUserDefaultPayment>

    @POST("get_zomato_wallet")
    fun getZomatoWallet(@Body apiRequest: ApiRequest): Call<ZWalletWrapper.Container>

    @POST("init")
    fun init(@Body apiRequest: ApiRequest): Call<ResponseEnvelope<InitResponse>>

    @POST("link_wallet")
    fun linkWallet(@Body apiRequest: ApiRequest): Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>

    /**
     * Returns MakePayment directly, the same type verifyCard uses, so both replies can go through
     * one handler.
     */
    @POST("make_payment")
    fun makePayment(@Body apiRequest: ApiRequest, @HeaderMap headers: Map<String, String> = HashMap()): Call<MakePayment>

    @POST("remove_user_vpa")
    fun removeVPA(@Body apiRequest: ApiRequest): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    @POST("remove_wallet")
    fun removeWallet(@Body apiRequest: ApiRequest): Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>

    /**
     * A Void reply type makes Retrofit close the body unread, so a successful Response has a null
     * body and only the status code signals the outcome.
     */
    @POST("resend_complete_payment_otp")
    fun resendLazyPayOtp(@Body apiRequest: ApiRequest): Call<Void>

    @POST("resend_native_otp")
    fun resendOTP(@Body apiRequest: ApiRequest): Call<ResendOTPResponse.Container>

    @POST("tokenization_save_consent")
    fun secureMyCard(@Body apiRequest: ApiRequest): Call<ResponseEnvelope<AlertBoxDataResponse>>

    /**
     * Also Void, so callers learn only the HTTP status; any message the server puts in the body is
     * dropped.
     */
    @POST("complete_lazypay_payment")
    fun sendLazyPayOtp(@Body apiRequest: ApiRequest): Call<Void>

    /**
     * The body is discarded: Retrofit reads a Unit reply without parsing it.
     */
    @POST("single_click_de_enroll")
    fun singleClickDeEnroll(@Body apiRequest: ApiRequest): Call<Unit>

    @POST("payment_pref_override")
    fun updateBankStatus(@Body apiRequest: ApiRequest): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    /**
     * Like the other paths this has no leading slash, so card/verify_card is resolved beneath the
     * base URL's path rather than at the host root.
     */
    @POST("card/verify_card")
    fun verifyCard(@Body apiRequest: ApiRequest): Call<MakePayment>

    /**
     * Retrofit writes retryCount as its decimal string, e.g. 2 becomes retry_count=2 beside the
     * percent-encoded track_id.
     */
    @POST("verify_payment_status")
    @FormUrlEncoded
    fun verifyPayment(@Field("track_id") trackId: String, @Field("retry_count") retryCount: Int): Call<VerifyPaymentApiResponse.Container>
}
