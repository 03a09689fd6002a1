/*
 * Declares a synchronous eligibility check of one payment instrument against a payment request.
 */
package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.models.PaymentInstrument

interface EligibilityForPaymentHandler {
    /**
     * The return type is non-null, so every implementation must always produce an EligibilityInfo.
     */
    fun generateEligibilityConfig(
        context: Context,
        request: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): EligibilityInfo

}
