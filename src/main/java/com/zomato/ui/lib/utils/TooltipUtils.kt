package com.zomato.ui.lib.utils

/**
 * Tooltips of the UI library.
 */
object TooltipUtils {
    /**
     * Told when a tooltip that was asked for has been shown.
     */
    interface Callback
}
