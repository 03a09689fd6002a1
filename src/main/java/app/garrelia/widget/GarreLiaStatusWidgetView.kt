package app.garrelia.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.widgets.ConfigWidget

/**
 * Shows a delivery step's status and time; a step not yet complete shows disabled. The step's
 * CTA, when it has one, is handed to its owner on a tap.
 */
class GarreLiaStatusWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<GarreLiaStatusWidgetConfig> {
    private val statusText = TextView(context)
    private val timeText = TextView(context)
    private val ctaText = TextView(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(statusText)
        addView(timeText)
        addView(ctaText)
    }

    override fun bindConfig(config: GarreLiaStatusWidgetConfig) {
        statusText.show(config.deliveryStatus?.status)
        timeText.show(config.deliveryStatus?.timeStamp)
        statusText.isEnabled = config.deliveryStatus?.isComplete == true
        ctaText.show(config.deliveryStatus?.deliveryData?.cta?.text)
        ctaText.setOnClickListener { config.owner?.handleHorizontalAction("action_cta_click", config) }
    }

    private fun TextView.show(value: String?) {
        text = value
        isVisible = !value.isNullOrBlank()
    }
}
