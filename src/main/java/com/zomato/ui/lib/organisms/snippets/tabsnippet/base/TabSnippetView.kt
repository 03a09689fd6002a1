package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/** A tab rail that shows one kind of tab snippet data. */
interface TabSnippetView<T : TabSnippetData> {
    fun setData(tabData: T?)
}
