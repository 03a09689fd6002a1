/*
 * Declares pay-on-delivery operations, each taking a ZPayOnDelivery: building its
 * PaymentInstrument, checking eligibility against a PaymentRequest with a Context, and producing
 * the string-to-string map for the payment request. The request map takes the ZPayOnDelivery
 * itself, not a built instrument.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery

import payments.zomato.paymentkit.models.PaymentInstrument

interface PayOnDeliveryHandler {
    fun createPayOnDeliveryPaymentInstrument(zPayOnDelivery: ZPayOnDelivery): PaymentInstrument

    fun makePayOnDeliveryRequest(paymentRequest: PaymentRequest, zPayOnDelivery: ZPayOnDelivery): HashMap<String, String>

    fun generatePayOnDeliveryEligibilityConfig(context: Context, zPayOnDelivery: ZPayOnDelivery, paymentRequest: PaymentRequest): EligibilityInfo
}
