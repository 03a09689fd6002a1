/*
 * Describes a text snippet with a title, one subtitle, a primary click action and secondary
 * actions, overriding the action properties of the interactive base data.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * Unlike the other fields, secondaryClickActions carries no SerializedName or Expose annotation.
 */
data class TextSnippetType22Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData {
}
