/*
 * Binds the order amount and the cash-payment text from HPPayOptionsWidgetConfig.
 */
package com.elsavo.app.v2.widgets.hppayoptions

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
 * View type 97 of HPWidgetAdapter: shows HPPayOptionsWidgetConfig's orderAmount, cashText.
 */
class HpPayOptionsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPPayOptionsWidgetConfig> {

    private val orderAmount: TextView
    private val cashText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_pay_options_widget, this, true)
        orderAmount = findViewById(R.id.orderAmount)
        cashText = findViewById(R.id.cashText)
    }

    override fun bind(config: HPPayOptionsWidgetConfig) {
        // The amount becomes text through toString, so no currency sign or rounding is added here;
        // a null amount passes null.
        orderAmount.setTextOrGone(config.orderAmount?.toString())
        // getPaymentTexts() is called without ?., so its result is taken as non-null; only its
        // cashText is shown.
        cashText.setTextOrGone(config.getPaymentTexts().cashText)
    }
}
