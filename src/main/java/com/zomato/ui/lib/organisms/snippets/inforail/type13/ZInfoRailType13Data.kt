/*
 * Wraps raw snippet responses read from the JSON key snippets, together with a layout config and a
 * list of recycler items, and acts as a snippet item in a recycler list; equality and hashing
 * cover all three fields.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

class ZInfoRailType13Data(
        @Expose @SerializedName("snippets") private val snippets: List<SnippetResponseData>? = null,
        private var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        private var items: List<RecyclerItemData>? = null
) : BaseSnippetData(), RecyclerItemData {

    /**
     * Only read path for items; nothing in this class reassigns it after construction.
     */
    fun getItems(): List<RecyclerItemData>? {
        return items
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZInfoRailType13Data) return false

        if (snippets != other.snippets) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = snippets?.hashCode() ?: 0
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZInfoRailType13Data(snippetData=$snippets, layoutConfigData=$layoutConfigData, snippets=$items)"
    }

}
