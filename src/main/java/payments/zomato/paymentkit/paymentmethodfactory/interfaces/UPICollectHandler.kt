/*
 * Declares UPI collect operations that take a ZUPICollect: building its PaymentInstrument,
 * producing the string-to-string payment request map, and checking eligibility. Only the
 * eligibility check is given an Android Context.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect

import payments.zomato.paymentkit.models.PaymentInstrument

interface UPICollectHandler {
    fun createUPICollectPaymentInstrument(zUPICollect: ZUPICollect):PaymentInstrument

    fun makeUPICollectPaymentRequest(paymentRequest: PaymentRequest, zUPICollect: ZUPICollect): HashMap<String, String>

    fun generateUPICollectEligibilityConfig(context: Context, zUPICollect: ZUPICollect, paymentRequest: PaymentRequest): EligibilityInfo

}
