package payments.zomato.paymentkit.wallets.viewmodel

import okhttp3.FormBody
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsFetcherImpl
import payments.zomato.paymentkit.wallets.model.LinkWalletResponseDataWrapper
import payments.zomato.paymentkit.wallets.service.LinkWalletService

/**
 * The wallet-link page's calls: the options page's, and the link status, each passed straight to
 * the service as PaymentOptionsFetcherImpl does.
 */
class LinkWalletFetcherImpl(
    private val service: LinkWalletService,
) : PaymentOptionsFetcherImpl(service), LinkWalletFetcher {

    override suspend fun getLinkWalletStatus(body: FormBody): LinkWalletResponseDataWrapper =
        service.getLinkWalletStatus(body)
}
