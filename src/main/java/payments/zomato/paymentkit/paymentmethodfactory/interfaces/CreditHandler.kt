/*
 * Defines the contract for credit payments: build an EligibilityInfo from a context and a
 * PaymentRequest, and turn a PaymentRequest into string key-value request parameters.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

interface CreditHandler {
    fun generateCreditsEligibilityConfig(context: Context, paymentRequest: PaymentRequest): EligibilityInfo
    fun makeCreditsPaymentRequest(paymentRequest: PaymentRequest): HashMap<String, String>
}
