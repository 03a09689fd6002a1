package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The type 10 info rail: its items and the background colour of the list it stands in.
 */
class InfoRailType10Data(
    val items: List<InfoRailType10Provider>? = null,
    val bgColorData: ColorData? = null
) : BaseSnippetData(), RecyclerItemData
