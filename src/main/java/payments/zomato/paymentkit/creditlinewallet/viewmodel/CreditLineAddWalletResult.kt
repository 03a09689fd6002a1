/*
 * Outcome of adding a wallet: success carries the wallet and an optional message, failure always
 * carries a message, otherwise in progress.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.wallets.ZWallet

sealed class CreditLineAddWalletResult {
    class Success(val wallet: ZWallet, val message: String?) : CreditLineAddWalletResult()
    class Failure(val message: String) : CreditLineAddWalletResult()
    object InProgress : CreditLineAddWalletResult()
}
