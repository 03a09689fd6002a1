/*
 * Binds one string, the order number from HPPayStatusOrderNumberWidgetConfig, into a single text
 * view.
 */
package com.elsavo.app.v2.widgets.hppaymentstatusordernumber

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
 * View type 48 of HPWidgetAdapter: shows HPPayStatusOrderNumberWidgetConfig's orderNo.
 */
class ZaltaVanStatusOrderNumberWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPPayStatusOrderNumberWidgetConfig> {

    private val orderNo: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.zalta_van_status_order_number_widget, this, true)
        // Looked up once, after inflation; the field is non-null, so a layout lacking orderNo
        // fails at construction.
        orderNo = findViewById(R.id.orderNo)
    }

    override fun bind(config: HPPayStatusOrderNumberWidgetConfig) {
        // orderNo is passed through with no formatting or prefix added.
        orderNo.setTextOrGone(config.orderNo)
    }
}
