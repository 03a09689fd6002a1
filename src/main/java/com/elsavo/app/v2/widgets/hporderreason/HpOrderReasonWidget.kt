/*
 * Binds a single order-reason line: the reason string from HPOrderReasonWidgetConfig's
 * orderReason, read with ?. so that a null orderReason passes null on.
 */
package com.elsavo.app.v2.widgets.hporderreason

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
 * View type 33 of HPWidgetAdapter: shows HPOrderReasonWidgetConfig's orderReason.reason.
 */
class HpOrderReasonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderReasonWidgetConfig> {

    private val orderReasonReason: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_order_reason_widget, this, true)
        // The field is non-null, so a layout without this id fails when the widget is constructed,
        // not at bind.
        orderReasonReason = findViewById(R.id.orderReasonReason)
    }

    override fun bind(config: HPOrderReasonWidgetConfig) {
        orderReasonReason.setTextOrGone(config.orderReason?.reason)
    }
}
