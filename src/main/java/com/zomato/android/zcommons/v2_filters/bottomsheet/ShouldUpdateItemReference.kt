package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.android.zcommons.v2_filters.viewmodel.FiltersViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Function reference to shouldUpdateItem
 */
class ShouldUpdateItemReference(private val receiver: FiltersViewModel) : (UniversalRvData, Any) -> Boolean {
    /** Forwards to FiltersViewModel.shouldUpdateItem on the bound receiver. */
    override fun invoke(p1: UniversalRvData, p2: Any): Boolean {
        return receiver.shouldUpdateItem(p1, p2)
    }
}
