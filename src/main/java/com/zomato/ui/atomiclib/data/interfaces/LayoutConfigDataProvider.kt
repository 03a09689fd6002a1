package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/** An item with its own layout config (margins and paddings, as dimension resources). */
interface LayoutConfigDataProvider {
    val layoutConfigData: LayoutConfigData?
}
