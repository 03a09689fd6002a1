/*
 * Callback contract letting implementers handle a possibly null action item.
 */
package com.zomato.android.zcommons.rating

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionHandler {
    fun onAction(actionItemData: ActionItemData?)
}
