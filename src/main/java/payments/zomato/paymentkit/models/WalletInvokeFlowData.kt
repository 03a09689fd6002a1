package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a wallet app needs to take a payment that the kit hands to it: the wallet, its app and
 * the order, with the wallet's own token and merchant id.
 */
class WalletInvokeFlowData : Serializable {
    @Expose
    @SerializedName("wallet_type")
    val walletType: String? = null

    @Expose
    @SerializedName("package_name")
    val packageName: String? = null

    @Expose
    @SerializedName("pay_url")
    val payUrl: String? = null

    @Expose
    @SerializedName("order_id")
    val orderId: String? = null

    @Expose
    @SerializedName("amount")
    val amount: String? = null

    @Expose
    @SerializedName("price")
    val price: String? = null

    @Expose
    @SerializedName("txn_token")
    val txnToken: String? = null

    @Expose
    @SerializedName("mid")
    val mid: String? = null

    /** Set from the transaction before the data is handed on. */
    var trackId: String? = null
}
