package com.zomato.chatsdk.curator

import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

object CuratorUtils {
    /** Adds a row that draws the list's separator. */
    fun addSeparator(list: MutableList<RecyclerItemData>, separator: SnippetConfigSeparator) {
        list.add(SeparatorItem(separator))
    }

    class SeparatorItem(val separator: SnippetConfigSeparator) : RecyclerItemData
}
