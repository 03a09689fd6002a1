package com.elsavo.app.v2.widgets.hptextimagetype3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 175 of HPWidgetAdapter: shows HpTextImageType3WidgetConfig's nothing of its own.
 */
class HpTextImageType3Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType3WidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HpTextImageType3WidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
