package payments.zomato.paymentkit.wallets.viewmodel

import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

/**
 * Snippet interaction callbacks are inherited unchanged from the default implementations of [PaymentOptionsVM].
 */
interface LinkWalletVM : PaymentOptionsVM
