package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.utils.ScrollUtils

/**
 * This task scrolls to position calculating height for peek offset
 */
class ScrollToPositionTask(
    private val sheet: GenericFormBottomSheet,
    private val position: Int,
) : Runnable {

    /**
     * Passing peekHeight makes the scroll allow for the sheet's peek height. This is a Runnable so
     * it can be posted.
     */
    override fun run() {
        ScrollUtils.scrollToPosition(sheet.getRecyclerView(), position, null, sheet.peekHeight)
    }
}
