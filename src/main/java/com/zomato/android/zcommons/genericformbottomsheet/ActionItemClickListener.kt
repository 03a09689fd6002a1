/*
 * Callback that receives a tapped item's action, which may arrive as null.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemClickListener {
    fun onActionItemClick(actionItem: ActionItemData?)
}
