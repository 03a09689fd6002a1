package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A rail of type 3 info items: how many cards a screen shows, the items and the rail's title.
 */
class InfoRailType3Data(
    val itemCount: Float? = null,
    val infoRailItems: List<InfoRailType3>? = null,
    val title: TextData? = null
) : BaseSnippetData(), RecyclerItemData
