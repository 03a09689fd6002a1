package com.elsavo.app.v2.widgets.hpreportissuessummarynote

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 90 of HPWidgetAdapter: shows HPWelveLiaSummaryNoteWidgetConfig's nothing of its own.
 */
class HpWelveLiaSummaryNoteWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWelveLiaSummaryNoteWidgetConfig> {

    init {
        orientation = VERTICAL
    }

    override fun bind(config: HPWelveLiaSummaryNoteWidgetConfig) {
        // The config carries nothing that this view shows.
    }
}
