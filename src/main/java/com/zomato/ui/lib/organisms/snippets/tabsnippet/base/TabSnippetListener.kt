package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/** Hears the taps on a tab snippet's tabs; each callback is optional. */
interface TabSnippetListener {
    fun onTabSnippetItemClicked(baseTabSnippetData: TabSnippetData, tabItemData: TabItemData?, index: Int?) {}

    fun onTabSnippetItemUnSelected(baseTabSnippetData: TabSnippetData, tabItemData: TabItemData?) {}

    /** The rail scrolled sideways to [scrollX] pixels. */
    fun onTabLayoutScrolled(scrollX: Int) {}
}
