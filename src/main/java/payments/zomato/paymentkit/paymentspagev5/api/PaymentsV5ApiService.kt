/*
 * Declares the Retrofit endpoints the V5 payments page uses to load its options and to add, link,
 * remove or list saved cards, UPI VPAs and wallets. Each is a suspend POST that returns a raw
 * retrofit2 Response, so HTTP failures come back as values and callers must check isSuccessful and
 * a possibly null body. The leading slashes make each path resolve against the host root of the
 * base URL.
 */
package payments.zomato.paymentkit.paymentspagev5.api

import okhttp3.RequestBody
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface PaymentsV5ApiService {

    @POST("/v2/sdk/remove_card")
    suspend fun deleteCard(
        @Body body: RequestBody?
    ): Response<APIResponseContainer<CardResponse>>

    @POST("/v2/sdk/remove_user_vpa")
    suspend fun removeVPA(
        @Body body: RequestBody?
    ): Response<GSONGenericResponseObject.GsonGenericResponseContainer>

    @POST("/v2/sdk/verify_and_save_vpa")
    suspend fun addVPA(@Body body: RequestBody): Response<AddVPAResponse.Container>

    /**
     * Retrofit throws on a null header value, so map entries must be non-null despite the map's
     * type. The empty default adds no extra headers.
     */
    @POST("/v2/sdk/get_payment_methods_v5")
    suspend fun fetchPaymentMethods(
        @Body body: RequestBody?,
        @HeaderMap headers: MutableMap<String, String?> = HashMap()
    ): Response<PaymentOptionsPageResponseWrapper>

    @POST("/v2/sdk/add_wallet")
    suspend fun addWallet(
        @Body body: RequestBody?,
        @HeaderMap headers: MutableMap<String, String?> = HashMap()
    ): Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>

    @POST("/v2/sdk/remove_wallet")
    suspend fun removeWallet(
        @Body body: RequestBody?
    ): Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>

    @POST("/v2/sdk/link_wallet")
    suspend fun linkWallet(@Body reqBody: RequestBody?): Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>

    @POST("/v2/sdk/get_all_wallets")
    suspend fun fetchAllWallets(@Body reqBody: RequestBody?): Response<GetAllWalletsResponseWrapper>

    @POST("/v2/sdk/payment_pref_override")
    suspend fun fetchBankStatus(
        @Body reqBody: RequestBody?
    ): Response<GSONGenericResponseObject.GsonGenericResponseContainer>

    /**
     * There is no fixed path here: the url argument supplies it on each call. The reply is parsed
     * into the same wrapper that fetchPaymentMethods uses.
     */
    @POST
    suspend fun fetchPaymentOptionsBottomSheetResponse(
        @Url url: String?,
        @Body reqBody: RequestBody?
    ): Response<PaymentOptionsPageResponseWrapper>

}
