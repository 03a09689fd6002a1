/*
 * Inflates a one-text layout and, on each bind, writes the config's creditPeriod into that
 * TextView through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpcreditperiod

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
 * View type 123 of HPWidgetAdapter: shows HPCreditPeriodWidgetConfig's creditPeriod.
 */
class HpCreditPeriodWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditPeriodWidgetConfig> {

    private val creditPeriod: TextView

    init {
        // This is set before inflating, so the views the layout adds here are stacked top to
        // bottom.
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_credit_period_widget, this, true)
        creditPeriod = findViewById(R.id.creditPeriod)
    }

    override fun bind(config: HPCreditPeriodWidgetConfig) {
        // The value is written on every bind, so a reused view shows the current config's period
        // rather than an earlier one's.
        creditPeriod.setTextOrGone(config.creditPeriod)
    }
}
