package com.zomato.android.zcommons.filters.pills.vr

import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

/** A row of filter pills: a horizontal list whose pills tell [listener] of their taps. */
class FilterPillsRailVR(listener: PillView.PillListener?) : HorizontalListVR(mutableListOf(PillRenderer(listener)))
