package com.elsavo.app.v2.widgets.hpradiotype1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 208 of HPWidgetAdapter: shows HpRadioType1WidgetConfig's nothing of its own.
 */
class HpRadioType1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpRadioType1WidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HpRadioType1WidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
