/*
 * Subclasses ZStaggeredGridLayoutManager with both constructor arguments set to 0 and V1 returning
 * false.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.customStaggered.ZStaggeredGridLayoutManager

class RvScrollHelperStaggeredLayoutManager protected constructor() : ZStaggeredGridLayoutManager(
    0,
    0
) {
    override fun V1(): Boolean {
        return false
    }
}
