package com.elsavo.app.v2.widgets.hptextimagetype6

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 189 of HPWidgetAdapter: shows HpTextImageType6WidgetConfig's nothing of its own.
 */
class HpTextImageType6Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType6WidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HpTextImageType6WidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
