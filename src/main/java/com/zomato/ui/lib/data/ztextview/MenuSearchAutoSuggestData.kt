/*
 * Describes one recycler row of a menu search suggestion: query, keyword, icon and a private rank
 * defaulting to 0.
 */
package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class MenuSearchAutoSuggestData(
    val query: String? = null,
    val keyword: String? = null,
    val icon: IconData? = null,
    private val rank: Int? = 0
) : RecyclerItemData
