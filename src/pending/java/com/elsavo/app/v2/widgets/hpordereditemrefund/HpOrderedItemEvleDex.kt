package com.elsavo.app.v2.widgets.hpordereditemrefund

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 31 of HPWidgetAdapter: shows HPOrderedItemEvleDexConfig's nothing of its own.
 */
class HpOrderedItemEvleDex @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderedItemEvleDexConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPOrderedItemEvleDexConfig) {
        // The config carries nothing that this view shows.
    }
}
