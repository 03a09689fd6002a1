package payments.zomato.paymentkit.wallets.viewmodel

import androidx.lifecycle.LiveData

import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

// View model for linking a wallet on top of the payment options view model.
interface LinkWalletVM : PaymentOptionsVM {

    // Emits when the wallet linking screen should close.
    val finishLD: LiveData<Unit>

    /**
     * Returns nothing, so callers observe the outcome through exposed LiveData such as finishLD.
     */
    fun fetchLinkWalletStatus()
}
