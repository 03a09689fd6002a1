package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.text.TextData

/** One tab of a tab snippet, as the snippet hands it to its listener: its title and whether it is selected. */
interface TabItemData {
    var isSelected: Boolean?
    val titleData: TextData?
}
