package com.zomato.ui.atomiclib.data.interfaces

/**
 * Implemented by data items that can be laid out as grid items.
 **/
interface GridItemHolder {
    /**
     * Setters only; callers push grid layout state in, and nothing is read back here.
     */
    fun setGridItem(isGridItem: Boolean)
    fun setTotalGridItems(totalGridItems: Int)
    fun setFirstRowItem(isFirstRowItem: Boolean)
    fun setLastRowItem(isLastRowItem: Boolean)
    fun setSectionCount(sectionCount: Int)
}
