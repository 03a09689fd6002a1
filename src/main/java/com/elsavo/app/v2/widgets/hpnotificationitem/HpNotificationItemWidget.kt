package com.elsavo.app.v2.widgets.hpnotificationitem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 39 of HPWidgetAdapter: shows HPNotificationItemWidgetConfig's nothing of its own.
 */
class HpNotificationItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPNotificationItemWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPNotificationItemWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
