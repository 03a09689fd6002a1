/*
 * Shows the display text of its config's walletTopUpRail as a single text line: the constructor
 * inflates the layout into this vertical LinearLayout, and each bind passes the value to
 * setTextOrGone, replacing any earlier one.
 */
package com.elsavo.app.v2.widgets.hpwalletfreqamount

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
 * View type 44 of HPWidgetAdapter: shows HPWalletFreqAmountWidgetConfig's walletTopUpRail.displayText.
 */
class HpWalletFreqAmountWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWalletFreqAmountWidgetConfig> {

    private val walletTopUpRailDisplayText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_wallet_freq_amount_widget, this, true)
        // Looked up only after inflation, when the id resolves to a child of this view.
        walletTopUpRailDisplayText = findViewById(R.id.walletTopUpRailDisplayText)
    }

    override fun bind(config: HPWalletFreqAmountWidgetConfig) {
        // A null walletTopUpRail yields null instead of an exception.
        walletTopUpRailDisplayText.setTextOrGone(config.walletTopUpRail?.displayText)
    }
}
