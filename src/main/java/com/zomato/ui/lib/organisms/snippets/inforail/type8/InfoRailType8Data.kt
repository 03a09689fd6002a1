package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The type 8 info rail item; a carousel gallery shows it as a page, a list as its own row.
 */
class InfoRailType8Data : BaseSnippetData(), RecyclerItemData
