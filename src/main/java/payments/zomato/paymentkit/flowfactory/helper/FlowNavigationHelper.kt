/*
 * Turns a make-payment response into the Intent that opens the next payment step. decideFlowType
 * derives a flow-type string from the response status and transaction. getIntent maps that string
 * to one generator on the handler returned by PaymentHandler.getFlowHandler(), passing along the
 * stored context, request and transaction. An unknown or empty flow type, or a missing
 * transaction, ends in a RuntimeException rather than a null Intent.
 */
package payments.zomato.paymentkit.flowfactory.helper

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler

class FlowNavigationHelper(
    private val context: Context,
    private val makePaymentResponse: MakePaymentResponse,
    private val paymentRequest: PaymentRequest
) {

    /**
     * Returns the empty string unless status is exactly "pending". For a pending response, an
     * explicit transaction flowType wins. Otherwise a non-null checkoutUrl gives "redirection",
     * checked before authTypeOtp == 1 gives "otp_verification", so a transaction with both yields
     * "redirection".
     */
    private fun decideFlowType(): String {
        var flowType = ""

        if (makePaymentResponse.status == "pending") {
            // Without an explicit flow type, fall back to redirection or OTP verification
            if (makePaymentResponse.transaction?.flowType == null) {
                if (makePaymentResponse.transaction?.checkoutUrl != null) {
                    flowType = "redirection"
                } else if (makePaymentResponse.transaction?.authTypeOtp == 1) {
                    flowType = "otp_verification"
                }
            } else if (makePaymentResponse.transaction != null)
                flowType = makePaymentResponse.transaction?.flowType ?: ""
        }
        return flowType
    }

    fun getIntent(): Intent? {

        // Computed before the transaction check, so a response with no transaction fails with "no
        // transaction data" rather than "invalid flow type".
        val flowType = decideFlowType()

        val transaction = if (makePaymentResponse.transaction != null) {
            makePaymentResponse.transaction as MakePaymentTransaction
        } else {
            throw RuntimeException("[CRASH] no transaction data")
        }

        // Both "upi" and "intent_flow" go to generateIntentFlowIntent. The bank_transfer,
        // direct_polling, upi and intent_flow branches do not receive the payment request. An
        // empty flowType, as for any non-pending status, falls to else and throws.
        return when (flowType) {
            "redirection" -> {
                PaymentHandler.getFlowHandler()
                    .generateRedirectionFlowIntent(context, paymentRequest, transaction)
            }
            "otp_verification" -> {
                PaymentHandler.getFlowHandler()
                    .genetateOTPVerificationFlowIntent(context, paymentRequest, transaction)
            }
            "bank_transfer" -> {
                PaymentHandler.getFlowHandler()
                    .generateBankTransferPollingFlowIntent(context, transaction)
            }
            "direct_polling" -> {
                PaymentHandler.getFlowHandler()
                    .generateDirectPollingFlowIntent(context, transaction)
            }
            "upi" -> {
                PaymentHandler.getFlowHandler()
                    .generateIntentFlowIntent(context, transaction)
            }
            "intent_flow" -> {
                PaymentHandler.getFlowHandler()
                    .generateIntentFlowIntent(context, transaction)
            }
            "native_otp" -> {
                PaymentHandler.getFlowHandler()
                    .generateNativeOTPFlowIntent(context, paymentRequest, transaction)
            }
            "visa_single_click" -> {
                PaymentHandler.getFlowHandler()
                    .generateVisaSingleClickIntent(context, paymentRequest, transaction)
            }
            else -> {
                throw RuntimeException("[CRASH] invalid flow type")
            }
        }
    }

}
