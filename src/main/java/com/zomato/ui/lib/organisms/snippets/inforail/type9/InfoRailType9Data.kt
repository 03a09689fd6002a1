package com.zomato.ui.lib.organisms.snippets.inforail.type9

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The type 9 info rail; a list shows it as its own row.
 */
class InfoRailType9Data : BaseSnippetData(), RecyclerItemData
