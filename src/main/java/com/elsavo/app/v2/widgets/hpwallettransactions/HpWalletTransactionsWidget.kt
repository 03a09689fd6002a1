/*
 * Shows one wallet entry from its config as four text lines: heading, status, order number and
 * amountString. The layout is inflated into this vertical LinearLayout and the four text views are
 * found once at construction; each bind then sets every one of them from config.wallet through
 * setTextOrGone, so a reused view shows nothing of its earlier entry.
 */
package com.elsavo.app.v2.widgets.hpwallettransactions

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 46 of HPWidgetAdapter: shows HPWalletTransactionsWidgetConfig's wallet.walletHeading, wallet.walletStatus, wallet.orderNumber, wallet.amountString.
 */
class HpWalletTransactionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWalletTransactionsWidgetConfig> {

    private val walletWalletHeading: TextView
    private val walletWalletStatus: TextView
    private val walletOrderNumber: TextView
    private val walletAmountString: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_wallet_transactions_widget, this, true)
        walletWalletHeading = findViewById(R.id.walletWalletHeading)
        walletWalletStatus = findViewById(R.id.walletWalletStatus)
        walletOrderNumber = findViewById(R.id.walletOrderNumber)
        // Found after the inflate, once the layout's views are children of this one.
        walletAmountString = findViewById(R.id.walletAmountString)
    }

    override fun bind(config: HPWalletTransactionsWidgetConfig) {
        // A null wallet hands null to all four calls.
        walletWalletHeading.setTextOrGone(config.wallet?.walletHeading)
        walletWalletStatus.setTextOrGone(config.wallet?.walletStatus)
        walletOrderNumber.setTextOrGone(config.wallet?.orderNumber)
        walletAmountString.setTextOrGone(config.wallet?.amountString)
    }
}
