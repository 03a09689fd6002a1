package com.elsavo.app.v2.widgets.hptextimagetype7

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 190 of HPWidgetAdapter: shows HpTextImageType7WidgetConfig's nothing of its own.
 */
class HpTextImageType7Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType7WidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HpTextImageType7WidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
