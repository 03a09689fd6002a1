package com.elsavo.app.v2.widgets.hptab

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 151 of HPWidgetAdapter: shows HpTabWidgetConfig's nothing of its own.
 */
class HpTabWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTabWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HpTabWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
