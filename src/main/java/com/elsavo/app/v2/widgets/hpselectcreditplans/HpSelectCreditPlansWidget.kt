package com.elsavo.app.v2.widgets.hpselectcreditplans

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 28 of HPWidgetAdapter: shows HPSelectCreditPlanItemWidgetConfig's nothing of its own.
 */
class HpSelectCreditPlansWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSelectCreditPlanItemWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPSelectCreditPlanItemWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
