/*
 * Wraps the list of choice items that Gson reads from the items key; a missing key leaves it null
 * rather than empty.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class ChooseOneSnippetType1Data
(
    @Expose
    @SerializedName("items")
    private val items: List<ChooseSnippetItemData>?=null


) : RecyclerItemData{
    override fun toString(): String {
        return "ChooseOneSnippetType1Data(" +
                "items=$items)"
    }
}
