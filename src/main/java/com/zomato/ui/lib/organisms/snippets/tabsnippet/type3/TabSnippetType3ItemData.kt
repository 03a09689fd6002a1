/*
 * Describes one tab of the type-3 tab strip: its identifier, title, selected flag, click actions,
 * tab payload and child snippet responses, which Gson reads from JSON. It extends
 * InteractiveBaseSnippetData and implements TabItemData and RecyclerItemData. It exposes title as
 * titleData and the private id and tabData through getters. Equality and hashing compare all eight
 * constructor fields, the selection flag included.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

class TabSnippetType3ItemData(
    @Expose @SerializedName("identifier") private val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = false,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tab_data") private val tabData: TabSnippetItemTabData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("snippets") private val snippets: List<SnippetResponseData?>? = null,
    private var curatedChildRvItems: List<RecyclerItemData?>? = null
) : InteractiveBaseSnippetData(), TabItemData, RecyclerItemData {

    /**
     * Maps the interface's titleData onto the JSON "title" field, so both names return the same
     * object.
     */
    override val titleData: TextData?
        get() = title
    
    fun getTabData(): TabSnippetItemTabData? = tabData

    fun getId(): String? = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabSnippetType3ItemData) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (isSelected != other.isSelected) return false
        if (clickAction != other.clickAction) return false
        if (tabData != other.tabData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (snippets != other.snippets) return false
        if (curatedChildRvItems != other.curatedChildRvItems) return false
        return true
    }
    
    /**
     * Folds each field with multiplier 31 and counts null as 0; for example, with only id set and
     * every other field null, the result is id's hash times 31^7, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tabData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (snippets?.hashCode() ?: 0)
        result = 31 * result + (curatedChildRvItems?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "TabSnippetType3ItemData(id=$id, title=$title, isSelected=$isSelected, clickAction=$clickAction, tabData=$tabData, secondaryClickActions=$secondaryClickActions, snippets=$snippets, curatedChildRvItems=$curatedChildRvItems)"
    }
}
