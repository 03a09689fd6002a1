package com.elsavo.app.v2.widgets.hpcta

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 103 of HPWidgetAdapter: shows HPCTAWidgetConfig's nothing of its own.
 */
class HpDrareNo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCTAWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPCTAWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
