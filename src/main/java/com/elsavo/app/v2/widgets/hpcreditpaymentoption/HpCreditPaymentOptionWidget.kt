package com.elsavo.app.v2.widgets.hpcreditpaymentoption

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 126 of HPWidgetAdapter: shows HPCreditPaymentOptionWidgetConfig's nothing of its own.
 */
class HpCreditPaymentOptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditPaymentOptionWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPCreditPaymentOptionWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
