/*
 * Shows one item of a filter rail as two stacked texts, its title and subtitle, each read from
 * config.filterRailItem's text wrappers. The constructor inflates the layout and caches both text
 * views. bind sets them and keeps no state between calls.
 */
package com.elsavo.app.v2.widgets.hpfilterrail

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
 * View type 180 of HPWidgetAdapter: shows HpFilterRailItemWidgetConfig's filterRailItem.title.text, filterRailItem.subTitle.text.
 */
class HpFilterRailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpFilterRailItemWidgetConfig> {

    private val filterRailItemTitleText: TextView
    private val filterRailItemSubTitleText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_filter_rail_widget, this, true)
        filterRailItemTitleText = findViewById(R.id.filterRailItemTitleText)
        filterRailItemSubTitleText = findViewById(R.id.filterRailItemSubTitleText)
    }

    /**
     * Each text is null when filterRailItem, its title or subTitle wrapper, or the text itself is
     * null; the two lines are set independently.
     */
    override fun bind(config: HpFilterRailItemWidgetConfig) {
        filterRailItemTitleText.setTextOrGone(config.filterRailItem?.title?.text)
        filterRailItemSubTitleText.setTextOrGone(config.filterRailItem?.subTitle?.text)
    }
}
