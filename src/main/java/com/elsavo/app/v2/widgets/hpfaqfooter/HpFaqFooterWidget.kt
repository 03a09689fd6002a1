package com.elsavo.app.v2.widgets.hpfaqfooter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * View type 149 of HPWidgetAdapter. No config of this type is parsed anywhere in the app, so no
 * row of the type reaches the list; the view shows nothing.
 */
class HpFaqFooterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableWidget<HPWidgetConfig> {

    override fun bind(config: HPWidgetConfig) {}
}
