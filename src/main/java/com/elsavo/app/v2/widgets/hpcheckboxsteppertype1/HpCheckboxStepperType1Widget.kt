package com.elsavo.app.v2.widgets.hpcheckboxsteppertype1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 178 of HPWidgetAdapter: shows HpCheckboxStepper1WidgetConfig's nothing of its own.
 */
class HpCheckboxStepperType1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HpCheckboxStepper1WidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HpCheckboxStepper1WidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
