package com.zomato.ui.lib.utils.autoscroll

import com.zomato.ui.lib.data.action.ScrollToItemActionData

/** A screen that scrolls its list to the item an action names. */
interface ScrollToItemListener {
    fun scrollToItem(actionData: ScrollToItemActionData)
}
