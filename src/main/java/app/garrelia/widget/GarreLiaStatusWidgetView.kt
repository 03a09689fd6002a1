package app.garrelia.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.widgets.ConfigWidget

/**
 * Shows a delivery step's status and time; a step not yet complete shows disabled.
 */
class GarreLiaStatusWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<GarreLiaStatusWidgetConfig> {
    private val statusText = TextView(context)
    private val timeText = TextView(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(statusText)
        addView(timeText)
    }

    override fun bindConfig(config: GarreLiaStatusWidgetConfig) {
        statusText.show(config.deliveryStatus?.status)
        timeText.show(config.deliveryStatus?.timeStamp)
        statusText.isEnabled = config.deliveryStatus?.isComplete == true
    }

    private fun TextView.show(value: String?) {
        text = value
        isVisible = !value.isNullOrBlank()
    }
}
