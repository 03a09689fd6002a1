/*
 * Builds the Intent for the OTP verification page of PaymentsActivity. It combines the order id
 * and amount from the payment request with the transaction's track id, URLs and OTP message in a
 * Bundle under "page_data".
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle

import payments.zomato.paymentkit.flowfactory.interfaces.OTPVerificationHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class OTPVerificationHandlerImpl : OTPVerificationHandler {

    override fun genetateOTPVerificationFlowIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {

        val bundle = Bundle()
        bundle.putString("order_id", paymentRequest.orderId)
        bundle.putString("track_id", makePaymentTransaction.trackId)
        bundle.putString("checkout_url", makePaymentTransaction.checkoutUrl)
        bundle.putString("response_url", makePaymentTransaction.responseUrl)
        bundle.putString("amount", paymentRequest.transactionAmount)
        // Only the value 1 gives true; any other value, including null, gives false.
        // FlowNavigationHelper uses the same test to pick this flow when no flowType is sent.
        bundle.putBoolean("auth_type_otp", makePaymentTransaction.authTypeOtp == 1)
        bundle.putString("otp_message", makePaymentTransaction.otpMessage)

        val intent = Intent(context, PaymentsActivity::class.java)
        intent.putExtra("handle", "page_otp_verification")
        intent.putExtra("page_data", bundle)
        // The track id is stored both inside the page Bundle and as a top-level extra, so it can
        // be read from either place.
        intent.putExtra("track_id", makePaymentTransaction.trackId)

        return intent

    }

}
