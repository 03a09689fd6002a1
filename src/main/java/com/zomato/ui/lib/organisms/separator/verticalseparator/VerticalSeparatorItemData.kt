/*
 * Holds the optional width, height and gradient of a vertical separator item, with equality and
 * hashCode both built from exactly those three fields.
 */
package com.zomato.ui.lib.organisms.separator.verticalseparator

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class VerticalSeparatorItemData(
    val width: Int? = null,
    val height: Int? = null,
    var bgGradient: GradientColorData? = null
) :
    RecyclerItemData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalSeparatorItemData) return false

        if (width != other.width) return false
        if (height != other.height) return false
        if (bgGradient != other.bgGradient) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0. With width null, height 4 and no gradient, result goes 0, then
        // 31*0+4 = 4, then 31*4+0 = 124.
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + bgGradient.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerticalSeparatorItemData(width=$width, height=$height, bgGradient=$bgGradient)"
    }
}
