/*
 * Holds two nullable URLs and a non-null flag, read by Gson from the "activate_zoomed_out_view"
 * key.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddWalletInfo(
    @SerializedName("checkout_url")
    @Expose
    val checkoutURL: String?,
    @SerializedName("response_url")
    @Expose
    val responseURL: String?,
    @SerializedName("activate_zoomed_out_view")
    @Expose
    val isAddWalletWebView: Boolean
)
