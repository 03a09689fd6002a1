/*
 * Gson model for the settings of a native OTP screen: a timer, a resend limit and button, an
 * autofill switch and pattern, the bank name and logo, and page texts. Every field is nullable
 * with no default, so an absent key stays null and each reader must supply its own fallback.
 */
package payments.zomato.paymentkit.models.Response

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NativeOtpDetailsData : Serializable {
    /**
     * Nullable, so a missing timer reads as null rather than 0, unlike authTypeOtp in
     * MakePaymentTransaction.
     */
    @Expose
    @SerializedName("native_otp_timer")
    val nativeOtpTimer: Int? = null

    @Expose
    @SerializedName("native_otp_max_resend_attempt")
    val nativeOtpMaxResend: Int?= null

    @Expose
    @SerializedName("native_otp_show_resend_button")
    val nativeOTPShowResendButton: Boolean? = null

    @Expose
    @SerializedName("native_otp_button_text")
    val nativeOtpButtonText: String? = null

    @Expose
    @SerializedName("native_otp_should_autofill")
    val nativeOTPShouldAutofill: Boolean? = null

    /**
     * Kept as a raw string; this class builds no Regex from it.
     */
    @Expose
    @SerializedName("native_otp_autofill_regex")
    val nativeOTPAutofillRegex: String? = null

    @Expose
    @SerializedName("native_otp_bank_logo")
    val nativeOTPBankLogo: String? = null

    @Expose
    @SerializedName("native_otp_screen_footer")
    val nativeOTPScreenFooter: String? = null

    @Expose
    @SerializedName("native_otp_message")
    val nativeOTPMessage: String? = null

    @Expose
    @SerializedName("native_otp_bank_name")
    val bankName: String? = null

    @Expose
    @SerializedName("native_otp_page_title")
    val nativeOtpPageTitle: String? = null

    @Expose
    @SerializedName("native_otp_show_redirection_message")
    val nativeOTPShowRedirectionMessage: Boolean? = null
}
