/*
 * Lays out a single text row for an order number and fills that row from the bound config.
 */
package app.payorder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.widgets.ConfigWidget

/**
 * Shows the order number.
 */
class OrderNumberWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<OrderNumberWidgetConfig> {
    private val orderNumber = TextView(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(orderNumber)
    }

    override fun bindConfig(config: OrderNumberWidgetConfig) {
        orderNumber.show(config.orderNo)
    }

    /**
     * Sets the text and hides the view when the value is null or blank, so a config without an
     * orderNo, or with "  ", shows no empty row.
     */
    private fun TextView.show(value: String?) {
        text = value
        isVisible = !value.isNullOrBlank()
    }
}
