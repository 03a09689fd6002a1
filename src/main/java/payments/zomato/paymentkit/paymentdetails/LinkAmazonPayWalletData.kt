package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payload of the Amazon Pay (and Pay Later) link actions: the wallet to link and what the
 * link request sends back to the server with the authorisation.
 */
data class LinkAmazonPayWalletData(
    @SerializedName("wallet_type") @Expose val walletType: String? = null,
    @SerializedName("auth_reference_id") @Expose val authReferenceId: String? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null
) : Serializable
