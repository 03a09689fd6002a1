package com.zomato.ui.atomiclib.utils.rv

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A click on a list's button row (ZButtonItemVR): the button's action, and whether it was loading. */
interface ActionItemClickListener {
    fun onActionItemClicked(data: ActionItemData, isLoading: Boolean)
}
