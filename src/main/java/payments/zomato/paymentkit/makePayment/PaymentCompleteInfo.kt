/*
 * Open base pairing a payment status with an optional message and Intent.
 */
package payments.zomato.paymentkit.makePayment

import android.content.Intent

open class PaymentCompleteInfo(
    val status: PaymentCompleteStatus,
    val message: String? = null,
    val intent: Intent? = null
)
