/*
 * Wraps a filter section id so it can be placed in recycler lists, exposing that id as its
 * Identifiable id.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class ZFilterContainerWrapperData(
    val sectionId: String? = null,
): RecyclerItemData, Identifiable {

    /**
     * Read from sectionId on every access, so the two can never disagree, and a null sectionId
     * gives a null id.
     */
    override val id: String?
        get() = sectionId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZFilterContainerWrapperData) return false
        if (sectionId != other.sectionId) return false
        return true
    }

    /**
     * Equality and hashing rest on sectionId alone, so two wrappers for the same section are
     * interchangeable.
     */
    override fun hashCode(): Int {
        return sectionId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ZFilterContainerWrapperData(sectionId=$sectionId)"
    }

}
