/*
 * Contract for building the OTP verification flow Intent from the payment request and the
 * transaction; implementations may return null instead.
 */
package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface OTPVerificationHandler {
    fun genetateOTPVerificationFlowIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent?
}
