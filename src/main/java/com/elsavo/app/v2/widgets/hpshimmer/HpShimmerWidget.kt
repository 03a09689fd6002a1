package com.elsavo.app.v2.widgets.hpshimmer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 37 of HPWidgetAdapter: shows HPShimmerWidgetConfig's nothing of its own.
 */
class HpShimmerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPShimmerWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPShimmerWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
