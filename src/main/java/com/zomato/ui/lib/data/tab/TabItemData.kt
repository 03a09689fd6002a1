package com.zomato.ui.lib.data.tab

/** The tab item's name in the tab snippets' data packages. */
typealias TabItemData = com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
