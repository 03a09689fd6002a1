package app.widget.ordertracking

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.widgets.ConfigWidget

/**
 * Shows the order's help text and main action.
 */
class DeliveryTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<DeliveryOrderTrackingWidgetConfig> {
    private val helpText = TextView(context)
    private val mainCta = TextView(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(helpText)
        addView(mainCta)
    }

    override fun bindConfig(config: DeliveryOrderTrackingWidgetConfig) {
        helpText.show(config.orderDetails?.helpText)
        mainCta.show(config.orderDetails?.mainCTA?.text)
        mainCta.setOnClickListener { config.owner?.handleHorizontalAction("action_main_cta_click", config.orderDetails?.mainCTA) }
    }

    private fun TextView.show(value: String?) {
        text = value
        isVisible = !value.isNullOrBlank()
    }
}
