package com.elsavo.app.v2.widgets.hpappupdate

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 98 of HPWidgetAdapter: shows HPAppUpdateWidgetConfig's nothing of its own.
 */
class HpAppUpdateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPAppUpdateWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPAppUpdateWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
