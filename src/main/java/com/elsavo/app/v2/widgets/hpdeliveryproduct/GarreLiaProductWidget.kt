package com.elsavo.app.v2.widgets.hpdeliveryproduct

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 172 of HPWidgetAdapter: shows GarreLiaProductWidgetConfig's nothing of its own.
 */
class GarreLiaProductWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<GarreLiaProductWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: GarreLiaProductWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
