package com.zomato.android.zcommons.filters.utils

import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.data.text.TextData

/** Told which filter keys a filter sheet applied and which it removed. */
interface FilterChangeListener {
    fun onFiltersApplied(
        appliedKeys: Set<String>,
        removedKeys: Set<String>,
        modalMap: Map<String, TextData>,
        modalParams: SearchData.CommonFilterModalParams?,
    )
}
