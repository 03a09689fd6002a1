package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.android.zcommons.v2_filters.viewmodel.FiltersViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to shouldUpdateItem
 */
class ShouldUpdateItemReference(receiver: FiltersViewModel) : FunctionReferenceImpl(
    2, receiver,
    FiltersViewModel::class.java, "shouldUpdateItem",
    "shouldUpdateItem(Lcom/zomato/ui/atomiclib/utils/rv/data/UniversalRvData;Ljava/lang/Object;)Z", 0
), (UniversalRvData, Any) -> Boolean {
    /**
     * The arity 2 and the signature string passed above must keep matching
     * FiltersViewModel.shouldUpdateItem(UniversalRvData, Any): Boolean, which this forwards to on
     * the bound receiver.
     */
    override fun invoke(p1: UniversalRvData, p2: Any): Boolean {
        return (receiver as FiltersViewModel).shouldUpdateItem(p1, p2)
    }
}
