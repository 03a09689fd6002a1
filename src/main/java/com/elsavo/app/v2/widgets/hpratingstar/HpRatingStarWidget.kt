package com.elsavo.app.v2.widgets.hpratingstar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 164 of HPWidgetAdapter: shows HpRatingStarWidgetConfig's nothing of its own.
 */
class HpRatingStarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpRatingStarWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HpRatingStarWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
