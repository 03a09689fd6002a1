package com.elsavo.app.v2.widgets.hpoutletresultitem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 52 of HPWidgetAdapter: shows HPOutletResultItemWidgetConfig's nothing of its own.
 */
class HpOutletResultItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOutletResultItemWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPOutletResultItemWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
