/*
 * Carries three nullable strings that Gson parses from redirection keys. Being Serializable lets
 * instances travel through Java serialization.
 */
package payments.zomato.paymentkit.models

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AutofillData(
    @SerializedName("redirection_autofill_js")
    @Expose
    val autofillJS: String?,
    @SerializedName("redirection_otp_regex")
    @Expose
    val otpRegex: String?,
    @SerializedName("redirection_is_acs_page_js")
    @Expose
    val isACSPageJS: String?
) : Serializable
