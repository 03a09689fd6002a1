package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A snippet that can be tapped: clickAction runs on a tap, secondaryClickActions run beside it
 * (tracking and the like). Both are null unless the snippet's JSON gives them.
 */
abstract class InteractiveBaseSnippetData : BaseSnippetData() {
    open val clickAction: ActionItemData? = null
    open val secondaryClickActions: List<ActionItemData?>? = null
}
