/*
 * Shows a single line of announcement text with a close action, or a shimmer placeholder in its
 * place. The layout is inflated once when init first reads the lazy binding and is added as this
 * view's child. bindConfig picks placeholder or content, and routes the close click to the
 * config's owner under a fixed action string.
 */
package com.elsavo.app.v2.widgets.hpannouncementwarning

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.valdania.HPValdaNiaWidgetConfig
import app.databinding.AnnouncementBinding
import app.widgets.ConfigWidget

class HPValdaNiaWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<HPValdaNiaWidgetConfig> {

    private val binding by lazy {
        AnnouncementBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Height follows the content, so the empty placeholder state takes only as much room as the
     * shimmer.
     */
    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: HPValdaNiaWidgetConfig): Unit = with(binding) {
        // When enabled is true, the shimmer is shown and the call returns before any text is set.
        if (config.enabled) {
            shimmerSfl.visibility = View.VISIBLE
            contentCl.visibility = View.GONE
            return@with
        }
        shimmerSfl.visibility = View.GONE
        contentCl.visibility = View.VISIBLE

        // With null text the content is made visible but showSuccess is skipped, so the
        // announcement keeps whatever it showed before.
        config.text?.let {
            announcement.showSuccess(it, {
                config.owner?.handleHorizontalAction(
                    "action_announcement_warning_close_click",
                    config
                )
            })
        }
    }
}
