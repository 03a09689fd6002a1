package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/** One tab of a tab snippet, as the snippet hands it to its listener. */
interface TabItemData
