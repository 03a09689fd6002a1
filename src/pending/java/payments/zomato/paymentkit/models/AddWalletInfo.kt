package payments.zomato.paymentkit.models

import r6.a_2
import r6.c_2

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
