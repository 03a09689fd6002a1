package com.elsavo.app.v2.widgets.hpshimmer.productcard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 183 of HPWidgetAdapter: shows HPProductCardShimmerWidgetConfig's nothing of its own.
 */
class HpShimmerProductCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPProductCardShimmerWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPProductCardShimmerWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
