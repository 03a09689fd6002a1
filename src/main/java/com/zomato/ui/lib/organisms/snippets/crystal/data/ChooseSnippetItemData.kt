/*
 * Describes one choosable entry: a group identifier, title and subtitle texts, a click action, an
 * id and a checked flag, each read by Gson from its JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * groupIdentifier and isChecked are var and, like every constructor field, feed equals and
 * hashCode, so reassigning them changes both; a null isChecked stays distinct from false.
 */
data class ChooseSnippetItemData
(
    @Expose
    @SerializedName("group_identifier")
    private var groupIdentifier:String? = null,

    @Expose
    @SerializedName("title")
    private val titleData : TextData? = null,

    @Expose
    @SerializedName("subtitle")
    private val subtitleData : TextData? =null,

    @Expose
    @SerializedName("click_action")
    private val clickAction : ActionItemData? = null,

    @Expose
    @SerializedName("id")
    private val itemId : String? = null,

    @Expose
    @SerializedName("is_checked")
    private var isChecked:Boolean? =null


) : RecyclerItemData {
    override fun toString(): String {
        return "ChooseSnippetItemData(" +
                "groupIdentifer=$groupIdentifier, " +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "clickAction=$clickAction, " +
                "id=$itemId, " +
                "isChecked=$isChecked)"
    }
}
