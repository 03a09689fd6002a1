package com.elsavo.app.v2.widgets.hpemptycart

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 25 of HPWidgetAdapter: shows HPEmptyCartWidgetConfig's nothing of its own.
 */
class HpEmptyCartWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPEmptyCartWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPEmptyCartWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
