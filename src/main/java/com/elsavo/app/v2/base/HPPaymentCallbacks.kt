package com.elsavo.app.v2.base

import app.payments.ZaltaVanController
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The payment kit's answers as the v2 screens and fragments take them: every picked or default
 * payment method comes to onPaymentMethodSelected, every failure to pick one to
 * onPaymentMethodFailure, a failed payment to onPaymentFailed; a screen that pays overrides them.
 */
interface HPPaymentCallbacks : ZaltaVanController.PaymentResultListener, ZaltaVanController.ZaltaVanListener {

    /** A payment method picked in the kit, or its default one. */
    fun onPaymentMethodSelected(instrument: PaymentInstrument?) {}

    /** No payment method came: the kit's message, or null when its picker was closed. */
    fun onPaymentMethodFailure(message: String?) {}

    fun onPaymentFailed(paymentGuidStr: String, msg: String) {}

    override fun onPaymentSuccess(orderId: String) {}
    override fun onPaymentFailure(orderId: String, errorMessage: String) = onPaymentFailed(orderId, errorMessage)
    override fun onPaymentCompleted() {}
    override fun onPaymentCancelled(orderId: String, errorMessage: String) {}
    override fun onPreferredPaymentSelected(paymentInstrument: PaymentInstrument?) = onPaymentMethodSelected(paymentInstrument)
    override fun onDefaultPaymentSelected(paymentInstrument: PaymentInstrument?) = onPaymentMethodSelected(paymentInstrument)
    override fun onPaymentInstrumentFetched(paymentInstrument: PaymentInstrument?) = onPaymentMethodSelected(paymentInstrument)
    override fun onPreferredPaymentError(errorMessage: String?) = onPaymentMethodFailure(errorMessage)
    override fun onDefaultPaymentError(errorMessage: String?) = onPaymentMethodFailure(errorMessage)
    override fun onPaymentMethodCancelled() = onPaymentMethodFailure(null)
}
