package com.elsavo.app.v2.widgets.hpcreditperiod

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 123 of HPWidgetAdapter: shows HPCreditPeriodWidgetConfig's nothing of its own.
 */
class HpCreditPeriodWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditPeriodWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPCreditPeriodWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
