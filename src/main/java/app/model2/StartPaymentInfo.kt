/*
 * Groups a payment guid, amounts, a phone number and a PaymentInstrument; it is neither Parcelable
 * nor Gson-annotated.
 */
package app.model2

import payments.zomato.paymentkit.models.PaymentInstrument

data class StartPaymentInfo(
        val paymentGuid : String,
        val amount : String,
        val amountStr : String,
        val phoneNo : String,
        val paymentInstrument: PaymentInstrument
)
