/*
 * Defines the contract for native UPI: build a PaymentInstrument from a ZomatoNativeUpi, then turn
 * a PaymentRequest and that instrument into string key-value request parameters.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import java.util.HashMap

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentdetails.ZomatoNativeUpi
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface NativeUPIHandler {
    fun makeNativeUPIPaymentRequest(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>
    fun createNativeUPIPaymentInstrument(nativeUpi: ZomatoNativeUpi): PaymentInstrument
}
