/*
 * Produces the EligibilityInfo for a payment. It builds a new EligibilityForPaymentHelper from the
 * context, request and instrument and returns that helper's help() result. No state is kept
 * between calls, so each call uses its own helper.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context

import payments.zomato.paymentkit.functionalityfactory.helpers.EligibilityForPaymentHelper
import payments.zomato.paymentkit.functionalityfactory.interfaces.EligibilityForPaymentHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

import payments.zomato.paymentkit.models.PaymentInstrument

class EligibilityForPaymentHandlerImpl : EligibilityForPaymentHandler {
    override fun generateEligibilityConfig(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): EligibilityInfo {
        return EligibilityForPaymentHelper(context, paymentRequest, paymentInstrument).help()
    }
}
