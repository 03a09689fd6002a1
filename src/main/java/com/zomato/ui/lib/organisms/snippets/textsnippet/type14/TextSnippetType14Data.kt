package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The type 14 text snippet; a list shows it as its own row.
 */
class TextSnippetType14Data : BaseSnippetData(), RecyclerItemData
