package payments.zomato.paymentkit.wallets.model

import java.io.Serializable

/**
 * What the wallet-link page opens with: the query of the link it was opened from, each entry
 * sent as it is with the link request.
 */
data class LinkWalletInitModel(
    val queryMap: HashMap<String, String> = HashMap()
) : Serializable
