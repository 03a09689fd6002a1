package app.widget.checkoutsummary

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.widgets.ConfigWidget

/**
 * Shows the order's title, subtitle and share action; a tap on share hands the config to the owner.
 */
class CheckoutSummaryWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ConfigWidget<CheckoutSummaryWidgetConfig> {
    private val titleText = TextView(context)
    private val subtitleText = TextView(context)
    private val shareText = TextView(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(titleText)
        addView(subtitleText)
        addView(shareText)
    }

    override fun bindConfig(config: CheckoutSummaryWidgetConfig) {
        titleText.show(config.orderDetails?.title)
        subtitleText.show(config.orderDetails?.subtitle)
        shareText.show(config.orderDetails?.shareCTA?.text)
        shareText.setOnClickListener { config.owner?.handleHorizontalAction("action_share_click", config) }
    }

    private fun TextView.show(value: String?) {
        text = value
        isVisible = !value.isNullOrBlank()
    }
}
