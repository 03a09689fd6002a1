package payments.zomato.paymentkit.wallets.model

import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/**
 * What the wallet-link page opens with: the query of the link it was opened from, each entry
 * sent as it is with the link request. The page is the payment options page of type
 * LINK_WALLET_PAGE, which carries no payment, so its request is an empty one.
 */
data class LinkWalletInitModel(
    val queryMap: HashMap<String, String> = HashMap()
) : PaymentOptionsInitModel(PaymentOptionsPageType.LINK_WALLET_PAGE, PaymentMethodRequest()), Serializable
