package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The crystal page's type 7 snippet; a list shows it as its own row.
 */
class CrystalSnippetDataType7 : BaseSnippetData(), RecyclerItemData
