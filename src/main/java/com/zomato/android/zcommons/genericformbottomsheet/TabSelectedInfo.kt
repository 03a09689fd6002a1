/*
 * Serializable value object that records a selected tab and the selected element within it, both
 * optional. Equality and hashing cover both ids, and two nulls compare equal.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import java.io.Serializable

class TabSelectedInfo(val tabId: String? = null, val selectedElementId: String? = null) :
    Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is TabSelectedInfo) return false
        if (tabId != other.tabId) return false
        if (selectedElementId != other.selectedElementId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash is tabId*31 plus selectedElementId, with null counting as 0; for example, two null
        // ids hash to 0.
        return (tabId?.hashCode() ?: 0) * 31 + (selectedElementId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TabSelectedInfo(tabId=$tabId, selectedElementId=$selectedElementId)"
    }

}
