/*
 * Keeps the latest SeparatorItemData passed to setItem and calls notifyChange after each
 * assignment. Subclasses may extend it.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

open class SeparatorItemVM : ItemViewModel<SeparatorItemData>() {

    private var item: SeparatorItemData? = null

    override fun setItem(item: SeparatorItemData?) {
        this.item = item
        notifyChange()
    }
}
