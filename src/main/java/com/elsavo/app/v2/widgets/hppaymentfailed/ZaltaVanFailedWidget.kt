/*
 * Binds three strings, a title and two subtitles, from ZaltaVanFailedWidgetConfig into a
 * vertically stacked layout. It has no images, lists or listeners, so bind is the only work after
 * construction.
 */
package com.elsavo.app.v2.widgets.hppaymentfailed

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
 * View type 96 of HPWidgetAdapter: shows ZaltaVanFailedWidgetConfig's titleText, subtitle1Text, subtitle2Text.
 */
class ZaltaVanFailedWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<ZaltaVanFailedWidgetConfig> {

    private val titleText: TextView
    private val subtitle1Text: TextView
    private val subtitle2Text: TextView

    init {
        orientation = VERTICAL
        // The layout is inflated before any lookup because findViewById only searches children
        // that are already attached.
        LayoutInflater.from(context).inflate(R.layout.zalta_van_failed_widget, this, true)
        titleText = findViewById(R.id.titleText)
        subtitle1Text = findViewById(R.id.subtitle1Text)
        subtitle2Text = findViewById(R.id.subtitle2Text)
    }

    /**
     * Each string is read straight off the config and passed on as it is, so null reaches
     * setTextOrGone unchanged.
     */
    override fun bind(config: ZaltaVanFailedWidgetConfig) {
        titleText.setTextOrGone(config.titleText)
        subtitle1Text.setTextOrGone(config.subtitle1Text)
        subtitle2Text.setTextOrGone(config.subtitle2Text)
    }
}
