package com.elsavo.app.v2.widgets.hpcartv2category

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 139 of HPWidgetAdapter: shows HPCartV2TalreTixConfig's nothing of its own.
 */
class HpCartV2TalreTix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCartV2TalreTixConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPCartV2TalreTixConfig) {
        // The config carries nothing that this view shows.
    }
}
