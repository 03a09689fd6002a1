package com.elsavo.app.v2.widgets.hptextimagetype8

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 191 of HPWidgetAdapter: shows HpTextImageType8WidgetConfig's nothing of its own.
 */
class HpTextImageType8Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpTextImageType8WidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HpTextImageType8WidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
