package payments.zomato.paymentkit.wallets.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse

/**
 * The wallet-link page's answer: the link wallet response under the top-level "response" key, as
 * GsonGenericLinkWalletResponseContainer reads it; null when absent.
 */
data class LinkWalletResponseDataWrapper(
    @Expose
    @SerializedName("response")
    val linkWalletResponse: GsonGenericLinkWalletResponse? = null,
) : Serializable
