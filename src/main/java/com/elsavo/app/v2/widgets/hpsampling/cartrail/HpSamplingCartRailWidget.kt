package com.elsavo.app.v2.widgets.hpsampling.cartrail

import android.content.Context
import android.util.AttributeSet
import app.scroll.ScrollStateHolder
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpSamplingHomeRailWidget

/**
 * View type 162 of HPWidgetAdapter: the sampling rail as the cart shows it, the same heading and
 * product rail as the home screen's, sharing the adapter's scroll-state holder.
 */
class HpSamplingCartRailWidget @JvmOverloads constructor(
    context: Context,
    scrollStateHolder: ScrollStateHolder? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HpSamplingHomeRailWidget(context, scrollStateHolder, attrs, defStyleAttr)
