package com.elsavo.app.v2.widgets.hphorizontalproductseeall

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 101 of HPWidgetAdapter: shows HPHorizontalProductDorvoVelConfig's nothing of its own.
 */
class HpHorizontalProductDorvoVel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPHorizontalProductDorvoVelConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPHorizontalProductDorvoVelConfig) {
        // The config carries nothing that this view shows.
    }
}
