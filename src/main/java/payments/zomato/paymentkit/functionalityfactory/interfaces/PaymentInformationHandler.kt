package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.content.Context
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Returns a String synchronously, and extraParams, when given, is a mutable HashMap rather than a
 * read-only Map.
 */
interface PaymentInformationHandler {
    fun getPaymentInformation(
        context: Context,
        request: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        extraParams: HashMap<String, String>?
    ): String

}
