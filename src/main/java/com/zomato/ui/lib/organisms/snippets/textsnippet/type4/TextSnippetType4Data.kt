package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The type 4 text snippet; a list shows it as its own row.
 */
class TextSnippetType4Data : BaseSnippetData(), RecyclerItemData
