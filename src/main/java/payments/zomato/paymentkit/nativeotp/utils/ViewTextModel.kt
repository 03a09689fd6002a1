/*
 * Bundles the eight non-null strings the OTP screen shows, so the view model can publish all page
 * text as one value.
 */
package payments.zomato.paymentkit.nativeotp.utils

data class ViewTextModel(
    val otpMessageText : String ,
    val otpConfirmButtonText : String ,
    val otpResendText : String ,
    val otpRedirectBankText : String ,
    val otpBankLogoImgUrl : String ,
    val otpBankName : String,
    val otpScreenTitle : String,
    val otpScreenButtonText: String
)
