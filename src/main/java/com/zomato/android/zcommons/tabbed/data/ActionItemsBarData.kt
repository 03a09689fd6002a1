/*
 * Groups a list of action items with layout settings, top and bottom corner radii and a separator
 * flag into one recycler row. The separator flag defaults to true.
 */
package com.zomato.android.zcommons.tabbed.data

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

data class ActionItemsBarData(
    private val actionItemsData: List<Any>? = null,
    private val layoutConfigData: LayoutConfigData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    private val shouldShowSeparator: Boolean? = true
) : RecyclerItemData,
    RvInteractiveItem
