package payments.zomato.paymentkit.wallets.viewmodel

import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

/**
 * Adds no members, so implementers need only satisfy PaymentOptionsVM's contract.
 */
interface LinkWalletVM : PaymentOptionsVM {
}
