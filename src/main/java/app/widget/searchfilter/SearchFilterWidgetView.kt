package app.widget.searchfilter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.widgets.ConfigWidget

/**
 * Shows the heading.
 */
class SearchFilterWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<SearchFilterWidgetConfig> {
    private val headerText = TextView(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(headerText)
    }

    override fun bindConfig(config: SearchFilterWidgetConfig) {
        headerText.show(config.header)
    }

    private fun TextView.show(value: String?) {
        text = value
        isVisible = !value.isNullOrBlank()
    }
}
