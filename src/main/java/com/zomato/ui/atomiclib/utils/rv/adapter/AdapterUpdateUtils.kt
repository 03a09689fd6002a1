package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object AdapterUpdateUtils {
    /** Rebinds, with [update] as the payload, every row whose item [shouldUpdate] says it concerns. */
    fun updateItem(
        adapter: UniversalAdapter,
        update: Any,
        shouldUpdate: (UniversalRvData, Any) -> Boolean,
    ) {
        adapter.getItems().forEachIndexed { index, item ->
            if (item is UniversalRvData && shouldUpdate(item, update)) {
                adapter.notifyItemChanged(index, update)
            }
        }
    }
}
