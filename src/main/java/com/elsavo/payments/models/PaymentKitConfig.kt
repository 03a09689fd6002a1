package com.elsavo.payments.models

/**
 * What the payment kit is set up with for one session: the service type and session token that
 * the app's server handed out for the order type ([customerId]), the checkout source ("1" for
 * this app, sent to the kit as its country id), the server's additional parameters for payments
 * and for wallets, and the signed-in user's phone and email.
 * The kit's requests carry [context], the additional parameters, and a customer id: the order
 * type for the payment options and the default method, the wallet parameters for the preferred
 * method.
 */
data class PaymentKitConfig(
    val serviceType: String,
    val sessionToken: String,
    val customerId: String?,
    val checkOutSource: String,
    val additionalParam: String?,
    val additionalParamsForWallet: String?,
    val mobileNumber: String?,
    val email: String?
) {
    val context: String?
        get() = additionalParam

    val paymentsCustomerId: String?
        get() = customerId

    val preferredPaymentsCustomerId: String?
        get() = additionalParamsForWallet
}
