package com.zomato.android.zcommons.v2_filters.helper

import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils

/** Sizes of the filter sheets' parts. */
object FilterLayoutHelper {
    /** The width of the v3 sheet's side panel of sections. */
    fun getSidePanelWidth(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.filters_side_panel_width)
}
