package com.zomato.android.zcommons.refreshAction

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Tells refresh actions apart from the other click actions. */
object RefreshActionHelper {

    const val REFRESH_PAGES = "refresh_pages"

    /** Told when a refresh action has run. */
    interface RefreshActionListener

    /** True for an action that asks pages to refresh. */
    @JvmStatic
    fun isRefreshAction(action: ActionItemData?): Boolean = action?.actionType == REFRESH_PAGES
}
