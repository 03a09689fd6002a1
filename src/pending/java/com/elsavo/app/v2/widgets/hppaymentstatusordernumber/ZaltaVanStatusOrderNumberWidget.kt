package com.elsavo.app.v2.widgets.hppaymentstatusordernumber

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 48 of HPWidgetAdapter: shows HPPayStatusOrderNumberWidgetConfig's nothing of its own.
 */
class ZaltaVanStatusOrderNumberWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPPayStatusOrderNumberWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPPayStatusOrderNumberWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
