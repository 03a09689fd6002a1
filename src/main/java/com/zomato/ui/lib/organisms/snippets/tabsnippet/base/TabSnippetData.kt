package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A list row of tabs; a list's spacing rules tell it apart from the other rows. selectedTabIndex
 * holds the rail's horizontal scroll offset, which the rail restores when it is bound again.
 */
interface TabSnippetData : RecyclerItemData {
    val titleData: TextData?
    val items: List<TabItemData>?
    val tabConfig: TabConfig?
    var selectedTabIndex: Int?

    /** The button beside the tab row's title; none unless the tabs give one. */
    fun getRightButton(): ButtonData? = null

    /** The tab row's place among the rows of the section it came in. */
    fun setTabIndex(index: Int)

    fun updateScrollPosition(scrollX: Int) {
        selectedTabIndex = scrollX
    }
}
