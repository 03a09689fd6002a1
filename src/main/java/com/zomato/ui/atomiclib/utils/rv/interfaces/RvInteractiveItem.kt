package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * An item whose card corners are rounded by its list; radii in pixels, null for square.
 */
interface RvInteractiveItem {
    var topRadius: Float?
    var bottomRadius: Float?
}
