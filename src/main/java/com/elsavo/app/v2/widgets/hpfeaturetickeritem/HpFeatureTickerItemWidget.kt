/*
 * Shows a feature ticker item as three stacked texts. The constructor inflates the layout into
 * this view and looks up the three text views once. bind then writes the config's title, subtitle
 * and caption into them, and keeps no state between calls.
 */
package com.elsavo.app.v2.widgets.hpfeaturetickeritem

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
 * View type 117 of HPWidgetAdapter: shows HPFeatureTickerItemWidgetConfig's title, subtitle, caption.
 */
class HpFeatureTickerItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPFeatureTickerItemWidgetConfig> {

    private val title: TextView
    private val subtitle: TextView
    private val caption: TextView

    init {
        orientation = VERTICAL
        // Passing this with true attaches the inflated children to this view, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.hp_feature_ticker_item_widget, this, true)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        caption = findViewById(R.id.caption)
    }

    override fun bind(config: HPFeatureTickerItemWidgetConfig) {
        title.setTextOrGone(config.title)
        subtitle.setTextOrGone(config.subtitle)
        caption.setTextOrGone(config.caption)
    }
}
