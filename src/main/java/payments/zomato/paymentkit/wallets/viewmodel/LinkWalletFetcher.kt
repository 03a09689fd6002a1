/*
 * Adds to the payment-options fetcher a suspending call that sends form-encoded parameters and
 * returns the wallet-link response.
 */
package payments.zomato.paymentkit.wallets.viewmodel

import okhttp3.FormBody

import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsFetcher
import payments.zomato.paymentkit.wallets.model.LinkWalletResponseDataWrapper

interface LinkWalletFetcher : PaymentOptionsFetcher {
    suspend fun getLinkWalletStatus(body: FormBody): LinkWalletResponseDataWrapper
}
