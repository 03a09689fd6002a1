package com.elsavo.app.v2.widgets.hpcartofferwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 120 of HPWidgetAdapter: shows HPCartOfferWidgetConfig's nothing of its own.
 */
class HpCartOfferWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCartOfferWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPCartOfferWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
