package payments.zomato.paymentkit.webview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payload of an "open_payment_web_view" action: the page PaymentWebviewActivity opens and the
 * URL that ends it.
 */
data class OpenPaymentsWebviewData(
    @SerializedName("checkout_url") @Expose val checkoutUrl: String? = null,
    @SerializedName("response_url") @Expose val responseUrl: String? = null
) : Serializable
