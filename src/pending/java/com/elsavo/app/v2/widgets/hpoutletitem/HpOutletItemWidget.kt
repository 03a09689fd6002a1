package com.elsavo.app.v2.widgets.hpoutletitem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 129 of HPWidgetAdapter: shows HPOutletItemWidgetConfig's nothing of its own.
 */
class HpOutletItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOutletItemWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPOutletItemWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
