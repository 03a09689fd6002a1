/*
 * Models a native OTP result as an unknown status, a failure carrying only a status code, or a
 * failure carrying an error message string.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

sealed class NativeOTPStatusObj {
    class UnknownStatus(var status:Int = 4) : NativeOTPStatusObj()

    class FailWithoutDisplayingError(var status:Int) : NativeOTPStatusObj()

    class FailWithDisplayingError(val displayErrorMessage:String) : NativeOTPStatusObj()
}
