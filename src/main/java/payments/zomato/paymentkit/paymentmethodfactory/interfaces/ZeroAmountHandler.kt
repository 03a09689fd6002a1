/*
 * Declares operations for the zero-amount case that work on an existing PaymentInstrument rather
 * than a method-specific model. Both the eligibility check and the request map need an Android
 * Context.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

import payments.zomato.paymentkit.models.PaymentInstrument

interface ZeroAmountHandler {
    fun generateZeroAmountEligibilityConfig(context: Context, paymentInstrument: PaymentInstrument, paymentRequest: PaymentRequest): EligibilityInfo

    fun makeZeroAmountPaymentRequest(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>
}
