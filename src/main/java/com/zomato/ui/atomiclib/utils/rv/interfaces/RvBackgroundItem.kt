package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * A list item that may paint its row with a gradient; null paints none.
 */
interface RvBackgroundItem {
    var gradientColorData: GradientColorData?
}
