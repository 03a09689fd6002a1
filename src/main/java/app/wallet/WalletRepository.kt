package app.wallet

import app.model2.PaymentOptionsResponse
import app.model2.WalletOrderRechargeResponse
import app.model2.WalletRechargePOJO
import app.model2.WalletTransactionsPOJO
import app.model2.WalletTransactionsResponse
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope

/**
 * The wallet screen's requests: the payment options that carry the wallet and the refund choice,
 * a page of wallet transactions, a recharge order and the refund source. Each returns the parsed
 * response or the request's error.
 */
class WalletRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    private val gson = Gson()

    suspend fun getPaymentOptions(): Pair<PaymentOptionsResponse?, HPError?> =
        getPaymentOptions(PaymentOptionsResponse::class.java)

    /** The payment options read as the screen's bean (the v2 wallet screen reads ZaltaVanOptionsResponse). */
    suspend fun <T> getPaymentOptions(type: Class<T>): Pair<T?, HPError?> {
        val (body, error) = doGet(NetworkConstants.Endpoints.paymentOptions)
        val response = body?.let { JsonParser.parseString(it).asJsonObject.get("response") }
        return Pair(response?.let { gson.fromJson(it, type) }, error)
    }

    suspend fun getTransactions(page: Int, filterKey: String?): Pair<WalletTransactionsResponse?, HPError?> {
        val params = hashMapOf<String, Any>("page" to page)
        filterKey?.let { params["filter"] = it }
        val (body, error) = doGet(NetworkConstants.Endpoints.walletTransactions, params)
        return Pair(body?.let { gson.fromJson(it, WalletTransactionsPOJO::class.java).response }, error)
    }

    suspend fun rechargeWallet(amount: Double): Pair<WalletOrderRechargeResponse?, HPError?> {
        val (body, error) = doPost(NetworkConstants.Endpoints.walletRecharge, body = mapOf("Amount" to amount))
        return Pair(body?.let { gson.fromJson(it, WalletRechargePOJO::class.java).response }, error)
    }

    suspend fun setRefundToWallet(refundToWallet: Boolean): Pair<String?, HPError?> =
        doPost(NetworkConstants.Endpoints.refundSource, body = mapOf("RefundToWallet" to refundToWallet))
}
