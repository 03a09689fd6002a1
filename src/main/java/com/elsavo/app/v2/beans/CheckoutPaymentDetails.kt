package com.elsavo.app.v2.beans

import payments.zomato.paymentkit.models.PaymentInstrument

/** What the payment kit pays an order the server has made with: the order, the kit's session and the instrument. */
data class CheckoutPaymentDetails(
    val orderId: String?,
    val orderType: String?,
    val paymentToken: String?,
    val customerName: String?,
    val paymentName: String?,
    val instrument: PaymentInstrument?
)
