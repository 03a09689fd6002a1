package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.config.SwitchColorConfig
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData

/**
 * A row of switch tabs: the tabs, the index of the selected one (-1 for none) and the switch's
 * colours. The rows of the selected tab follow it in the list.
 */
class TabData(
    var selectedIndex: Int,
    val tabs: List<TabRendererData>,
    val switchColorConfig: SwitchColorConfig? = null
) : RecyclerItemData
