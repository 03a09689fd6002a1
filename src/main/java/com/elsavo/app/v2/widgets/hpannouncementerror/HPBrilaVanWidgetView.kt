/*
 * Shows an announcement with a header, message, background colour and icon, or a shimmer
 * placeholder in its place. The announcement layout is inflated once when init first reads the
 * lazy binding and is added as this view's child. bindConfig then picks placeholder or content,
 * and hands the icon click to the config's owner as a fixed action string.
 */
package com.elsavo.app.v2.widgets.hpannouncementerror

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.brilavan.BrilaVanConfig
import app.databinding.AnnouncementBinding
import app.widgets.ConfigWidget

class HPBrilaVanWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<BrilaVanConfig> {

    /**
     * Inflated with attachToRoot false because init attaches the root itself with addView;
     * attaching it here as well would add it twice.
     */
    private val binding by lazy {
        AnnouncementBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        // Uses LinearLayout params, full width and content height.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: BrilaVanConfig): Unit = with(binding) {
        // An enabled config means the placeholder: the shimmer shows, the content hides, and
        // nothing else is bound.
        if (config.enabled) {
            shimmerSfl.visibility = View.VISIBLE
            contentCl.visibility = View.GONE
            return@with
        }
        shimmerSfl.visibility = View.GONE
        contentCl.visibility = View.VISIBLE

        // If owner is null, the icon click does nothing.
        announcement.showInfo(
            title = config.headerText,
            subtitle = config.messageText,
            bgColor = config.bgColor,
            imageUrl = config.iconUrl,
            onIconClick = { config.owner?.handleHorizontalAction("action_announcement_error_close_click", config) }
        )
    }
}
