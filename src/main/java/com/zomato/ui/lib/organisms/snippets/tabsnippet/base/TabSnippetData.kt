package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A list row of tabs; a list's spacing rules tell it apart from the other rows. */
open class TabSnippetData : RecyclerItemData
