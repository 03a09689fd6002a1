package com.elsavo.app.v2.widgets.hpcheckoutpaymentheader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 79 of HPWidgetAdapter: shows HPCheckoutPaymentHeaderWidgetConfig's nothing of its own.
 */
class HpCheckoutPaymentHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCheckoutPaymentHeaderWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPCheckoutPaymentHeaderWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
