package com.elsavo.app.v2.widgets.hporderedItemheader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 83 of HPWidgetAdapter: shows HPOrderedItemHeaderWidgetConfig's nothing of its own.
 */
class HpOrderedItemHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderedItemHeaderWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPOrderedItemHeaderWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
