package com.elsavo.app.v2.widgets.hpviewflipper

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 152 of HPWidgetAdapter: shows HpViewFlipperWidgetConfig's nothing of its own.
 */
class HpViewFlipperWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpViewFlipperWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HpViewFlipperWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
