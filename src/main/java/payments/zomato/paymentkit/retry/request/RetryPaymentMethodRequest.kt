/*
 * Bundles the instrument in use, the original method request and an optional retry request into
 * one Serializable value.
 */
package payments.zomato.paymentkit.retry.request

import java.io.Serializable

import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.models.PaymentInstrument

open class RetryPaymentMethodRequest(
    val currentPaymentInstrument: PaymentInstrument,
    val paymentMethodRequest: PaymentMethodRequest,
    val retryPaymentRequest: RetryPaymentRequest?
) : Serializable
