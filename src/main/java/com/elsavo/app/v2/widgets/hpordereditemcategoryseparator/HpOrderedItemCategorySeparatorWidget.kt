package com.elsavo.app.v2.widgets.hpordereditemcategoryseparator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 84 of HPWidgetAdapter: shows HPOrderedItemCategorySeparatorWidgetConfig's nothing of its own.
 */
class HpOrderedItemCategorySeparatorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderedItemCategorySeparatorWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPOrderedItemCategorySeparatorWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
