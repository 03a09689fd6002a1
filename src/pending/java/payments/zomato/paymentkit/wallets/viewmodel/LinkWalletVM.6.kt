package payments.zomato.paymentkit.wallets.viewmodel

import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

/*
 * Click, tap, animation and tracking callbacks keep the default handling
 * inherited from PaymentOptionsVM.
 */
interface LinkWalletVM : PaymentOptionsVM {

}
