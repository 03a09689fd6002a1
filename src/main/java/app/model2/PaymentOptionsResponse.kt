package app.model2

/** The payment options response under the name that the checkout, home and order screens use. */
typealias PaymentOptionsResponse = ZaltaVanOptionsResponse
