/*
 * Inflates hp_accordion_type2_widget into this vertical layout once, and on each bind puts the
 * accordion's title text into its single text view.
 */
package com.elsavo.app.v2.widgets.hpaccordiontype2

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
 * View type 182 of HPWidgetAdapter: shows HpAccordion2WidgetConfig's widgetData.title.text.
 */
class HpAccordionType2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpAccordion2WidgetConfig> {

    private val widgetDataTitleText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_accordion_type2_widget, this, true)
        widgetDataTitleText = findViewById(R.id.widgetDataTitleText)
    }

    override fun bind(config: HpAccordion2WidgetConfig) {
        // A null widgetData, title or text each reaches setTextOrGone as null, so every rebind
        // hands this view a value, even when that value is null.
        widgetDataTitleText.setTextOrGone(config.widgetData?.title?.text)
    }
}
