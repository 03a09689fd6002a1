package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Data that carries the actions to run besides its click action. */
interface MediaItemActions {
    val secondaryClickActions: List<ActionItemData>?
}
