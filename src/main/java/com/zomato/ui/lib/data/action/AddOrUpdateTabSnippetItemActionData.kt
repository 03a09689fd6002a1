/*
 * Describes adding snippets to, or updating snippets in, one tab: the tab id, the snippet data to
 * add and the remove_existing_snippets flag. The hand-written equals, hashCode and toString cover
 * only these three fields.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

data class AddOrUpdateTabSnippetItemActionData(
    @SerializedName("tab_id")
    @Expose
    private val tabId: String? = null,
    @SerializedName("add_data")
    @Expose
    private val addData: SnippetResponseData? = null,
    @SerializedName("remove_existing_snippets")
    @Expose
    private val removeExistingSnippets: Boolean? = true
) : AddSnippetItemActionData() {

    /**
     * Inherited fields such as items are not compared, so instances that differ only there are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddOrUpdateTabSnippetItemActionData) return false

        if (tabId != other.tabId) return false
        if (addData != other.addData) return false
        if (removeExistingSnippets != other.removeExistingSnippets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tabId?.hashCode() ?: 0
        result = 31 * result + (addData?.hashCode() ?: 0)
        result = 31 * result + (removeExistingSnippets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddOrUpdateTabSnippetItemActionData(tabId=$tabId, addData=$addData, removeExistingSnippets=$removeExistingSnippets)"
    }
}
