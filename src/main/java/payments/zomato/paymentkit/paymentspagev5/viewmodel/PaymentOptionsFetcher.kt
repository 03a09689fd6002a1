/*
 * Declares the suspend network calls the payments page makes. Each call takes a form-encoded body
 * and returns the raw Retrofit Response, so callers check the HTTP status and the body themselves.
 * Only fetchPageData and addWallet accept extra headers, and only the bottom sheet call picks its
 * endpoint through a URL suffix.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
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

interface PaymentOptionsFetcher {

    /**
     * headers defaults to null, so callers may omit it, and the implementation sends no extra
     * headers in that case.
     */
    suspend fun fetchPageData(body : FormBody, headers : Map<String,String>? = null) : Response<PaymentOptionsPageResponseWrapper>

    suspend fun fetchAllWalletsData(body : FormBody) : Response<GetAllWalletsResponseWrapper>

    suspend fun updateBankStatusV2(body: FormBody) : Response<GSONGenericResponseObject.GsonGenericResponseContainer>

    suspend fun removeVpa(body: FormBody) : Response<GSONGenericResponseObject.GsonGenericResponseContainer>

    suspend fun addVpa(body : FormBody) : Response<AddVPAResponse.Container>

    suspend fun removeCard(body: FormBody) : Response<APIResponseContainer<CardResponse>>

    suspend fun removeWallet(body: FormBody) : Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>

    suspend fun addWallet(body: FormBody, headersMap : Map<String,String>?) : Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>

    suspend fun linkWallet(body: FormBody) : Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>

    /**
     * urlExtension selects the endpoint path, while the result shares the page data wrapper type
     * with fetchPageData.
     */
    suspend fun fetchPaymentOptionsBottomSheetData(urlExtension : String, body : FormBody) : Response<PaymentOptionsPageResponseWrapper>
}
