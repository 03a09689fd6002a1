/*
 * Carries a request to mark one radio child, together with its parent, as selected or unselected.
 * It implements Serializable so Java serialization can write it, and it compares and hashes by its
 * three values.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import java.io.Serializable

class UpdateRadioButtonSelectionStatus(
    private val childId: String? = null,
    private val parentId: String? = null,
    private val isSelected: Boolean = false
) : Serializable {

    /**
     * Only the flag can be read from outside. Both ids stay private and matter only to equality,
     * hashing and the string form.
     */
    fun isSelected(): Boolean = isSelected

    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is UpdateRadioButtonSelectionStatus &&
                        childId == other.childId &&
                        parentId == other.parentId &&
                        isSelected == other.isSelected
                )
    }

    override fun hashCode(): Int {
        var result = childId?.hashCode() ?: 0
        result = 31 * result + (parentId?.hashCode() ?: 0)
        // Boolean hashes to 1231 for true and 1237 for false, so two statuses with the same ids
        // always hash differently when their flags differ.
        result = 31 * result + isSelected.hashCode();
        return result
    }

    override fun toString(): String {
        return "UpdateRadioButtonSelectionStatus(childId=$childId, parentId=$parentId, isSelected=$isSelected)"
    }
}
