package com.zomato.ui.lib.utils.autoscroll

/**
 * Both getters return nullable values, so callers must pick their own fallback whenever either one
 * returns null.
 */
interface AutoScrollConfig {

    /**
     * returns true if auto-scroll is enabled.
     * @return Nullable Boolean
     */
    fun isAutoScrollEnabled(): Boolean?

    /**
     * Returns the time interval between scrolls.
     * @return Nullable Integer
     */
    fun getScrollInterval(): Int?

}
