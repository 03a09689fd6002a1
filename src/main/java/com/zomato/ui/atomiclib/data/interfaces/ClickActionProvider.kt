/*
 * Lets callers read one nullable action item from any implementer, but not set it.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ClickActionProvider {
    val clickAction: ActionItemData?
}
