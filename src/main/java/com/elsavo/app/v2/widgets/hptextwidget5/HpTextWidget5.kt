package com.elsavo.app.v2.widgets.hptextwidget5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 203 of HPWidgetAdapter: shows HpText5WidgetConfig's nothing of its own.
 */
class HpTextWidget5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpText5WidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HpText5WidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
