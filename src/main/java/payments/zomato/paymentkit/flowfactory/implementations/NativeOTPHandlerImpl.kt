/*
 * Builds the Intent for the native OTP entry page of PaymentsActivity. generateNativeOTPFlowIntent
 * copies several values into one Bundle: the transaction's URLs and track id, the optional native
 * OTP display and resend settings, the request amount and the autofill data. That Bundle goes
 * under "page_data", next to the track id and the request's card id.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle

import payments.zomato.paymentkit.flowfactory.interfaces.NativeOTPHandler
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class NativeOTPHandlerImpl : NativeOTPHandler {

    override fun generateNativeOTPFlowIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        makePaymentTransaction: MakePaymentTransaction
    ): Intent {

        val bundle = Bundle()
        bundle.putString("track_id", makePaymentTransaction.trackId)
        bundle.putString("checkout_url", makePaymentTransaction.checkoutUrl)
        bundle.putString("response_url", makePaymentTransaction.responseUrl)

        // When nativeOtpDetails is null, none of the native_otp_* keys are written. Reading them
        // then gives the Bundle getter defaults rather than the fallbacks below; for example,
        // getInt returns 0 for the max resend count instead of 3.
        if (makePaymentTransaction.nativeOtpDetails != null) {
            bundle.putString(
                "native_otp_message",
                makePaymentTransaction.nativeOtpDetails?.nativeOTPMessage
            )
            bundle.putString("native_otp_bank_logo",
                makePaymentTransaction.nativeOtpDetails?.nativeOTPBankLogo
            )
            bundle.putString("native_otp_footer",
                makePaymentTransaction.nativeOtpDetails?.nativeOTPScreenFooter
            )
            // These fallbacks apply when the details object exists but a field is null: resend
            // button hidden, redirection message shown, autofill off, at most 3 resends and a
            // timer value of 10.
            bundle.putBoolean("native_otp_show_resend_button",
                makePaymentTransaction.nativeOtpDetails?.nativeOTPShowResendButton ?: false
            )
            bundle.putBoolean("native_otp_show_redirection_message",
                makePaymentTransaction.nativeOtpDetails?.nativeOTPShowRedirectionMessage ?: true
            )
            bundle.putString("native_otp_autofill_regex",
                makePaymentTransaction.nativeOtpDetails?.nativeOTPAutofillRegex
            )
            bundle.putString("native_otp_screen_title",
                makePaymentTransaction.nativeOtpDetails?.nativeOtpPageTitle
            )
            bundle.putString("native_otp_button_title",
                makePaymentTransaction.nativeOtpDetails?.nativeOtpButtonText
            )
            bundle.putBoolean("native_otp_should_autofill",
                makePaymentTransaction.nativeOtpDetails?.nativeOTPShouldAutofill ?: false
            )
            bundle.putString("native_otp_bank_name",
                makePaymentTransaction.nativeOtpDetails?.bankName
            )
            bundle.putInt("native_otp_max_resend",
                makePaymentTransaction.nativeOtpDetails?.nativeOtpMaxResend ?: 3
            )
            bundle.putInt("native_otp_resend_timer",
                makePaymentTransaction.nativeOtpDetails?.nativeOtpTimer ?: 10
            )
        }

        bundle.putString("amount", paymentRequest.transactionAmount)
        // The source is fixed as "generic_cart", whatever the request contains.
        bundle.putString("source", "generic_cart")
        // autofill_data is written even when it is null, because putSerializable accepts a null
        // value.
        bundle.putSerializable("autofill_data", makePaymentTransaction.autofillData)

        val intent = Intent(context, PaymentsActivity::class.java)
        intent.putExtra("handle", "page_native_otp")
        intent.putExtra("page_data", bundle)
        intent.putExtra("track_id", makePaymentTransaction.trackId)
        // card_id comes from the request, not the transaction, and is set only as an Intent extra,
        // not inside the page Bundle.
        intent.putExtra("card_id", paymentRequest.cardId)

        return intent

    }

}
