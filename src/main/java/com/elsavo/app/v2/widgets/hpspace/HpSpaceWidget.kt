package com.elsavo.app.v2.widgets.hpspace

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.widgets.BindableWidget
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * View type 53 of HPWidgetAdapter: an empty band as high as HPSpaceWidgetConfig's height (in dp),
 * filled with its colour.
 */
class HpSpaceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPSpaceWidgetConfig> {

    override fun bind(config: HPSpaceWidgetConfig) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(config.height ?: 0))
        setBackgroundColor(context.getColorFromData(config.color) ?: Color.TRANSPARENT)
    }
}
