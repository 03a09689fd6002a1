package payments.zomato.paymentkit.models

import java.io.Serializable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * All three strings may be null, so callers must check them before use.
 */
class AutofillData(
    @c_2("redirection_autofill_js")
    @a_2
    val autofillJS: String?,
    @c_2("redirection_otp_regex")
    @a_2
    val otpRegex: String?,
    @c_2("redirection_is_acs_page_js")
    @a_2
    val isACSPageJS: String?
) : Serializable
