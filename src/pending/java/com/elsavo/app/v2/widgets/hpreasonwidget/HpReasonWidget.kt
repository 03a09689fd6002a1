package com.elsavo.app.v2.widgets.hpreasonwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 134 of HPWidgetAdapter: shows HPReasonWidgetConfig's nothing of its own.
 */
class HpReasonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPReasonWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPReasonWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
