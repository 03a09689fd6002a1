/*
 * Shows four texts, each from a different branch of zaltaVanOptionsResponse: credit, wallet, zpl
 * and cod. Init inflates the layout and caches the views. Bind reads each through safe calls, so a
 * null response sends null to all four. A null branch affects only its own text. There is no
 * image, so no visibility is set directly here.
 */
package com.elsavo.app.v2.widgets.hpcheckoutitem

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
 * View type 26 of HPWidgetAdapter: shows HPCheckoutItemWidgetConfig's zaltaVanOptionsResponse.credit.creditMessage, zaltaVanOptionsResponse.wallet.walletTopupHeading, zaltaVanOptionsResponse.zpl.heading, zaltaVanOptionsResponse.cod.heading.
 */
class HpCheckoutItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCheckoutItemWidgetConfig> {

    /**
     * One text view per branch of the response; the four are filled independently of each other.
     */
    private val zaltaVanOptionsResponseCreditCreditMessage: TextView
    private val zaltaVanOptionsResponseWalletWalletTopupHeading: TextView
    private val zaltaVanOptionsResponseZplHeading: TextView
    private val zaltaVanOptionsResponseCodHeading: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_checkout_item_widget, this, true)
        zaltaVanOptionsResponseCreditCreditMessage = findViewById(R.id.zaltaVanOptionsResponseCreditCreditMessage)
        zaltaVanOptionsResponseWalletWalletTopupHeading = findViewById(R.id.zaltaVanOptionsResponseWalletWalletTopupHeading)
        zaltaVanOptionsResponseZplHeading = findViewById(R.id.zaltaVanOptionsResponseZplHeading)
        zaltaVanOptionsResponseCodHeading = findViewById(R.id.zaltaVanOptionsResponseCodHeading)
    }

    /**
     * Every one of the four views is written on each call, including when its value is null.
     */
    override fun bind(config: HPCheckoutItemWidgetConfig) {
        // credit.creditMessage; a null credit sends null here while the other three texts are
        // still read.
        zaltaVanOptionsResponseCreditCreditMessage.setTextOrGone(config.zaltaVanOptionsResponse?.credit?.creditMessage)
        zaltaVanOptionsResponseWalletWalletTopupHeading.setTextOrGone(config.zaltaVanOptionsResponse?.wallet?.walletTopupHeading)
        zaltaVanOptionsResponseZplHeading.setTextOrGone(config.zaltaVanOptionsResponse?.zpl?.heading)
        zaltaVanOptionsResponseCodHeading.setTextOrGone(config.zaltaVanOptionsResponse?.cod?.heading)
    }
}
