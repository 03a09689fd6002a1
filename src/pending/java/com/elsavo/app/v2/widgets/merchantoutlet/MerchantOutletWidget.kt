package com.elsavo.app.v2.widgets.merchantoutlet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 59 of HPWidgetAdapter: shows MerchantOutletWidgetConfig's nothing of its own.
 */
class MerchantOutletWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<MerchantOutletWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: MerchantOutletWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
