package com.zomato.android.zcommons.filters.utils

import android.view.View
import com.zomato.android.zcommons.filters.data.FilterObject.FilterItem
import com.zomato.android.zcommons.filters.pills.view.PillView

/**
 * What a tap on a filter pill does: a disabled pill takes no tap; otherwise [onClick] runs, then a
 * pill with a dialog asks for it, one with a modal key (or a v2 modal key) opens that modal, an
 * applied pill is removed and any other is selected.
 */
object FilterClickUtils {
    fun getClickListener(
        item: FilterItem,
        listener: PillView.PillListener?,
        onClick: () -> Unit
    ): View.OnClickListener? {
        if (item.disabled == true) return null
        return View.OnClickListener {
            onClick()
            val dialog = item.bottomSheet
            when {
                dialog != null -> listener?.onFilterDialogRequested(dialog)
                !item.parentModelID.isNullOrEmpty() -> listener?.onLinkClicked(item.parentModelID, item)
                !item.v2ParentModalID.isNullOrEmpty() -> listener?.onItemAction(item.v2ParentModalID, item)
                item.isApplied -> listener?.onItemRemoved(item)
                else -> listener?.onItemSelected(item)
            }
        }
    }
}
