/*
 * Shows one previous order as two stacked texts, its date and its amount, both taken as strings
 * from config.order. The constructor inflates the layout and caches the two text views. bind sets
 * them and keeps no state.
 */
package com.elsavo.app.v2.widgets.hphomeprevorder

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
 * View type 42 of HPWidgetAdapter: shows HPPrevOrderWidgetConfig's order.dateStr, order.amountStr.
 */
class HpHomePrevOrderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPPrevOrderWidgetConfig> {

    private val orderDateStr: TextView
    private val orderAmountStr: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_home_prev_order_widget, this, true)
        orderDateStr = findViewById(R.id.orderDateStr)
        orderAmountStr = findViewById(R.id.orderAmountStr)
    }

    /**
     * A null order gives null for both texts at once.
     */
    override fun bind(config: HPPrevOrderWidgetConfig) {
        orderDateStr.setTextOrGone(config.order?.dateStr)
        orderAmountStr.setTextOrGone(config.order?.amountStr)
    }
}
