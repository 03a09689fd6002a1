package com.elsavo.app.v2.widgets.hpdrawerline

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 64 of HPWidgetAdapter: shows HPElviLixWidgetConfig's nothing of its own.
 */
class HpElviLixWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPElviLixWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPElviLixWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
