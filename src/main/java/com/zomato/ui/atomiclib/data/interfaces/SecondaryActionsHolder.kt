package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A snippet with actions beside its tap and an optional tag.
 */
interface SecondaryActionsHolder {
    val secondaryClickActions: List<ActionItemData>?
        get() = null
    val tagData: TagData?
        get() = null
}
