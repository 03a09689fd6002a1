package payments.zomato.paymentkit.wallets.model

import payments.zomato.ui.android.sexyadapter.AdapterItem

/**
 * List item for a plain-text description row on the wallets page.
 */
class PageDescription(val description: String) : AdapterItem(), WalletViewType {

    init {
        // View type of the page description item
        type = 1
    }
}
