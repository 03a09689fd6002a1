/*
 * Declares operations for payment methods described by a Subtype. The instrument is built from the
 * Subtype, and that PaymentInstrument, not a method-specific model, is what both the eligibility
 * check and the request map take in.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

import payments.zomato.paymentkit.models.PaymentInstrument

interface GenericHandler {
    fun createGenericPaymentInstrument(subtype: Subtype): PaymentInstrument

    fun generateGenericEligibilityConfig(context: Context, paymentInstrument: PaymentInstrument, paymentRequest: PaymentRequest): EligibilityInfo

    fun makeGenericPaymentRequest(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>
}
