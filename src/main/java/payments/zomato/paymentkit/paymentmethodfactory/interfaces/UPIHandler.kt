/*
 * Declares UPI operations that take a ZUpi: the string-to-string payment request map, the
 * eligibility check (which also needs a Context), and the PaymentInstrument built from that ZUpi.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

import payments.zomato.paymentkit.models.PaymentInstrument

interface UPIHandler {
    fun makeUPIPaymentRequest(paymentRequest: PaymentRequest, zUpi: ZUpi): HashMap<String, String>

    fun generateUPIEligibilityConfig(context: Context, zUpi: ZUpi, paymentRequest: PaymentRequest): EligibilityInfo

    fun createUPIPaymentInstrument(upi: ZUpi):PaymentInstrument
}
