package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.ItemSpacing

/**
 * A list item's data that takes the spacing its section's snippet config names for its items; the
 * list's spacing rules read it back.
 */
interface ItemSpacingHolder {
    var itemSpacing: ItemSpacing?
}
