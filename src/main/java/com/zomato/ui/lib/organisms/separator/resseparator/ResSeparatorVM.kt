/*
 * Stores the separator data given to setItem and then calls notifyChange, so each new binding is
 * reported.
 */
package com.zomato.ui.lib.organisms.separator.resseparator

import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

class ResSeparatorVM : ItemViewModel<ResSeperatorData>() {

    private var item: ResSeperatorData? = null

    override fun setItem(item: ResSeperatorData?) {
        this.item = item
        notifyChange()
    }
}
