package com.elsavo.app.v2.widgets.hprating2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 205 of HPWidgetAdapter: shows HpRatingStar2WidgetConfig's nothing of its own.
 */
class HpRating2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpRatingStar2WidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HpRatingStar2WidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
