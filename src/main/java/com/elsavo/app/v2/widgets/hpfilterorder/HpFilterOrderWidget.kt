/*
 * Shows a single text, config.keyValue.value. The constructor inflates the layout and caches the
 * text view, and bind sets only that text, so nothing is kept between binds.
 */
package com.elsavo.app.v2.widgets.hpfilterorder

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
 * View type 15 of HPWidgetAdapter: shows HPFilterOrderWidgetConfig's keyValue.value.
 */
class HpFilterOrderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPFilterOrderWidgetConfig> {

    private val keyValueValue: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_filter_order_widget, this, true)
        keyValueValue = findViewById(R.id.keyValueValue)
    }

    /**
     * A null keyValue and a null value both give null here.
     */
    override fun bind(config: HPFilterOrderWidgetConfig) {
        keyValueValue.setTextOrGone(config.keyValue?.value)
    }
}
