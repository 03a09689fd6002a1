/*
 * Shows a primary and a secondary text. The layout is inflated into a vertical LinearLayout, and
 * both views are looked up once. On each bind, the two values are written into them unchanged.
 */
package com.elsavo.app.v2.widgets.hpsectionheader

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
 * View type 132 of HPWidgetAdapter: shows HPSectionHeaderItemWidgetConfig's primaryText, secondaryText.
 */
class HpSectionHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSectionHeaderItemWidgetConfig> {

    private val primaryText: TextView
    private val secondaryText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_section_header_widget, this, true)
        primaryText = findViewById(R.id.primaryText)
        secondaryText = findViewById(R.id.secondaryText)
    }

    override fun bind(config: HPSectionHeaderItemWidgetConfig) {
        // Each value, null included, goes straight to setTextOrGone. The two lines are handled
        // independently, so one can be missing while the other shows.
        primaryText.setTextOrGone(config.primaryText)
        secondaryText.setTextOrGone(config.secondaryText)
    }
}
