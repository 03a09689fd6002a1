package com.zomato.ui.lib.organisms.snippets.inforail.type7

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The type 7 info rail; a list shows it as its own row.
 */
class InfoRailType7Data : BaseSnippetData(), RecyclerItemData
