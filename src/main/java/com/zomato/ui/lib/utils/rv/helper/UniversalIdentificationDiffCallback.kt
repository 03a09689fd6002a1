/*
 * Compares list items for diffing by the identification data of items that implement
 * BackgroundStyled: the key decides whether two items are the same, and the id decides whether
 * their content is equal. Other item types have no such data and fall back to the placeholder
 * strings.
 */
package com.zomato.ui.lib.utils.rv.helper

import com.zomato.ui.atomiclib.data.BackgroundStyled
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

open class UniversalIdentificationDiffCallback<ITEM : RecyclerItemData> : UniversalDiffCallback<ITEM>() {

    private fun ITEM.getIdentificationKey(): String? {
        return (this as? BackgroundStyled)?.identificationData?.key
    }

    private fun ITEM.getIdentificationId(): String? {
        return (this as? BackgroundStyled)?.identificationData?.id
    }

    // Different fallbacks so that items without identification data never match
    override fun isSameItem(oldItem: ITEM, newItem: ITEM) =
        (oldItem.getIdentificationKey() ?: "old_id") ==
            (newItem.getIdentificationKey() ?: "new_id")

    /**
     * Content is compared by id, not key. For example, keys "a" and "a" with ids "1" and "2" give
     * the same item with changed content.
     */
    override fun isSameContent(oldItem: ITEM, newItem: ITEM) =
        (oldItem.getIdentificationId() ?: "old_id") ==
            (newItem.getIdentificationId() ?: "new_id")

    companion object
}
