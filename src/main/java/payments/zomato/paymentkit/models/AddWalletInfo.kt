package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both URLs may be null, while isAddWalletWebView is always a non-null Boolean.
 */
class AddWalletInfo(
    @c_2("checkout_url")
    @a_2
    val checkoutURL: String?,
    @c_2("response_url")
    @a_2
    val responseURL: String?,
    @c_2("activate_zoomed_out_view")
    @a_2
    val isAddWalletWebView: Boolean
)
