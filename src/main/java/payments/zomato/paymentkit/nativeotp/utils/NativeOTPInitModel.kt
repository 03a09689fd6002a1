/*
 * Holds the inputs for a native OTP screen: ids, URLs, amount, messages, logo, resend and redirect
 * flags, resend limit, timer, title and button text.
 */
package payments.zomato.paymentkit.nativeotp.utils

data class NativeOTPInitModel (
    val orderId: String?,
    val trackId: String?,
    val checkoutURL: String?,
    val responseURL: String?,
    val amount: String?,
    val source: String?,
    val otpMessage: String?,
    val otpLogoUrl: String?,
    val otpBankMessage: String?,
    val showResend: Boolean,
    val showRedirection: Boolean,
    val bankName: String,
    val nativeOtpMaxResend:Int,
    val nativeOTPTimer:Int,
    val nativeOTPScreenTitle: String,
    val nativeOTPButtonText: String
)
