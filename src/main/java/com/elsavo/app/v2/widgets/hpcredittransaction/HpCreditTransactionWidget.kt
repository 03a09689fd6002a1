package com.elsavo.app.v2.widgets.hpcredittransaction

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 122 of HPWidgetAdapter: shows HPCreditTransactionWidgetConfig's nothing of its own.
 */
class HpCreditTransactionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditTransactionWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPCreditTransactionWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
