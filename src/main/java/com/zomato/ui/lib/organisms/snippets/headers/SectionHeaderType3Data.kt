package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The type 3 section header; a list shows it as its own row.
 */
class SectionHeaderType3Data : BaseSnippetData(), RecyclerItemData
