package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * The two edge pills that stand at the ends of a pill rail, over its scrolling pills.
 */
interface PillGroupData {
    val startFilter: FilterObject.FilterButtonState?
    val endFilter: FilterObject.FilterButtonState?
}
