package com.elsavo.app.v2.widgets.hpcheckoutitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 26 of HPWidgetAdapter: shows HPCheckoutItemWidgetConfig's zaltaVanOptionsResponse.credit.creditMessage, zaltaVanOptionsResponse.cod.heading, zaltaVanOptionsResponse.cod.subHeading, zaltaVanOptionsResponse.accountBlockedMessage.
 */
class HpCheckoutItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCheckoutItemWidgetConfig> {

    private val zaltaVanOptionsResponseCreditCreditMessage: TextView
    private val zaltaVanOptionsResponseCodHeading: TextView
    private val zaltaVanOptionsResponseCodSubHeading: TextView
    private val zaltaVanOptionsResponseAccountBlockedMessage: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_checkout_item_widget, this, true)
        zaltaVanOptionsResponseCreditCreditMessage = findViewById(R.id.zaltaVanOptionsResponseCreditCreditMessage)
        zaltaVanOptionsResponseCodHeading = findViewById(R.id.zaltaVanOptionsResponseCodHeading)
        zaltaVanOptionsResponseCodSubHeading = findViewById(R.id.zaltaVanOptionsResponseCodSubHeading)
        zaltaVanOptionsResponseAccountBlockedMessage = findViewById(R.id.zaltaVanOptionsResponseAccountBlockedMessage)
    }

    override fun bind(config: HPCheckoutItemWidgetConfig) {
        zaltaVanOptionsResponseCreditCreditMessage.text = config.zaltaVanOptionsResponse?.credit?.creditMessage
        zaltaVanOptionsResponseCreditCreditMessage.isVisible = !zaltaVanOptionsResponseCreditCreditMessage.text.isNullOrBlank()
        zaltaVanOptionsResponseCodHeading.text = config.zaltaVanOptionsResponse?.cod?.heading
        zaltaVanOptionsResponseCodHeading.isVisible = !zaltaVanOptionsResponseCodHeading.text.isNullOrBlank()
        zaltaVanOptionsResponseCodSubHeading.text = config.zaltaVanOptionsResponse?.cod?.subHeading
        zaltaVanOptionsResponseCodSubHeading.isVisible = !zaltaVanOptionsResponseCodSubHeading.text.isNullOrBlank()
        zaltaVanOptionsResponseAccountBlockedMessage.text = config.zaltaVanOptionsResponse?.accountBlockedMessage
        zaltaVanOptionsResponseAccountBlockedMessage.isVisible = !zaltaVanOptionsResponseAccountBlockedMessage.text.isNullOrBlank()
    }
}
