/*
 * Pairs up to two ViewPagerSnippetType6ItemData values into one pager item, with value equality
 * over both slots so pairs can be compared by content.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData
import java.io.Serializable

class ViewPagerSnippetType6CombinedItemData(
    val item1: ViewPagerSnippetType6ItemData? = null,
    val item2: ViewPagerSnippetType6ItemData? = null
) : BaseViewPagerItemData(), Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewPagerSnippetType6CombinedItemData) return false

        if (item1 != other.item1) return false
        if (item2 != other.item2) return false

        return true
    }

    /**
     * Uses the same multiply-by-31 scheme as the single item; with item1 hashing to 5 and item2
     * null the result is 5*31+0 = 155.
     */
    override fun hashCode(): Int {
        var result = item1?.hashCode() ?: 0
        result = 31 * result + (item2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewPagerSnippetType6CombinedItemData(item1=$item1, item2=$item2)"
    }

}
