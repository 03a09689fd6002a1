package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A snippet of one check box; a list shows it as its own row.
 */
class SingleCheckBoxSnippetData : BaseSnippetData(), RecyclerItemData
