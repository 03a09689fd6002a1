/*
 * Immutable data class that groups what a snippet click carries: display strings, a next action,
 * the item data, an id, a status and extra string parameters. The four strings default to empty
 * and the rest to null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class SnippetClickHandlerData(
    private val title: String? = "",
    private val subtitle: String? = "",
    private val imageUrl: String? = "",
    private val resId: String? = "",
    private val nextActionData: ActionItemData? = null,
    private val snippetData: RecyclerItemData? = null,
    private val snippetId: String? = null,
    private val snippetStatus: Boolean? = null,
    private val additionalParams: Map<String, String>? = null
)
