/*
 * Implements the fetcher by passing each call straight to PaymentsV5ApiService, one service method
 * per interface method, with no caching, retry or response mapping. The only work beyond
 * forwarding is in the two header-taking calls, which turn a nullable header map into a new
 * HashMap before the request. The class is open, so a subclass can replace single calls and keep
 * the rest delegated.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.network.APIResponseContainer
import payments.zomato.paymentkit.paymentspagev5.api.PaymentsV5ApiService
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import retrofit2.Response

open class PaymentOptionsFetcherImpl(
    private val service : PaymentsV5ApiService
) : PaymentOptionsFetcher {

    override suspend fun fetchPageData(
        body: FormBody,
        headers: Map<String, String>?
    ): Response<PaymentOptionsPageResponseWrapper> {
        // A null map becomes empty; otherwise the entries are copied, so {"a":"1"} goes out as a
        // new HashMap holding that one entry, and the caller's own map is never passed to the
        // service.
        return service.fetchPaymentMethods(body, HashMap(headers ?: mapOf()))
    }

    override suspend fun fetchAllWalletsData(body: FormBody): Response<GetAllWalletsResponseWrapper> {
        return service.fetchAllWallets(body)
    }

    override suspend fun updateBankStatusV2(body: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer>{
        // Despite the method's name, this forwards to the service's fetchBankStatus.
        return service.fetchBankStatus(body)
    }

    override suspend fun removeVpa(body: FormBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer> {
        return service.removeVPA(body)
    }

    override suspend fun addVpa(body: FormBody): Response<AddVPAResponse.Container> {
        return service.addVPA(body)
    }

    override suspend fun removeCard(body: FormBody) : Response<APIResponseContainer<CardResponse>>{
        // removeCard maps onto the service's deleteCard.
        return service.deleteCard(body)
    }

    override suspend fun fetchPaymentOptionsBottomSheetData(
        urlExtension : String,
        body: FormBody
    ): Response<PaymentOptionsPageResponseWrapper> {
        // The suffix is passed through unchanged, so any validation of it happens on the service
        // side.
        return service.fetchPaymentOptionsBottomSheetResponse(urlExtension, body)
    }

    override suspend fun removeWallet(body: FormBody) : Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer> {
        return service.removeWallet(body)
    }

    override suspend fun addWallet(
        body: FormBody,
        headersMap: Map<String, String>?
    ): Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer> {
        // Uses the same null-to-empty copy of headers as fetchPageData.
        return service.addWallet(body, HashMap(headersMap ?: mapOf()))
    }

    override suspend fun linkWallet(body: FormBody): Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> {
        return service.linkWallet(body)
    }
}
