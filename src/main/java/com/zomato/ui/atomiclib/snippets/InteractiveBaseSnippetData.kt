package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A snippet that can be tapped: clickAction runs on a tap, secondaryClickActions run beside it
 * (tracking and the like). Both are null unless the snippet's JSON gives them. They hold no field
 * here, so a snippet's own fields of these names are the only ones Gson sees.
 */
abstract class InteractiveBaseSnippetData : BaseSnippetData() {
    open val clickAction: ActionItemData?
        get() = null
    open val secondaryClickActions: List<ActionItemData?>?
        get() = null
}
