/*
 * Compares pill list items for a diff by casting both to PillRenderer.PillData. Two items are the
 * same item when their filter items have equal hash codes, and the same content when their filter
 * item IDs match, ignoring case.
 */
package com.zomato.android.zcommons.filters.utils

import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

class PillDiffCallback : UniversalDiffCallback<RecyclerItemData>() {
    override fun isSameItem(oldItem: RecyclerItemData, newItem: RecyclerItemData): Boolean {
        return (oldItem as PillRenderer.PillData).filterItem.hashCode() ==
            (newItem as PillRenderer.PillData).filterItem.hashCode()
    }

    override fun isSameContent(oldItem: RecyclerItemData, newItem: RecyclerItemData): Boolean {
        val key1 = (oldItem as PillRenderer.PillData).filterItem?.getID().orEmpty()
        val key2 = (newItem as PillRenderer.PillData).filterItem?.getID().orEmpty()

        // A missing or empty ID on either side always reports changed content, so two pills
        // without IDs never count as unchanged.
        if (key1.isEmpty() || key2.isEmpty()) {
            return false
        }

        return key2.equals(key1, true)
    }
}
