package com.zomato.ui.atomiclib.utils.rv.data

import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

/**
 * A list item that holds a row of snippets of its own, shown by HorizontalListVR as a horizontal
 * rail (or as a grid when horizontalList is false).
 */
open class NestedListData(
    snippetList: List<RecyclerItemData>? = null
) : NestedSnippetContainer, UniversalRvData, Identifiable, BackgroundColorable, SpacingProvider {

    var items: List<RecyclerItemData>? = snippetList

    override var id: String? = null
    override var bgColor: ColorData? = null
    override var spacingConfiguration: SpacingConfiguration? = null

    var horizontalList: Boolean = true
    var bottomRadius: Float? = null

    /** The rail's snap behaviour; null scrolls freely. */
    var snapHelper: SnapHelper? = null

    var needsScrollListener: Boolean = false
    var isScrollListenerAttached: Boolean = false
    var isImpressionSent: Boolean = false

    override fun getNestedItems(): List<RecyclerItemData>? = items

    fun getHorizontalListItems(): List<RecyclerItemData>? = items
}
