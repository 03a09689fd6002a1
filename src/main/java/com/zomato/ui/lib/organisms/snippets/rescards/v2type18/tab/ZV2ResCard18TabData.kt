/*
 * Holds the JSON form of one selectable tab and of the container that lists such tabs. Each tab
 * carries a title, an id, a selection flag and its click actions, and builds on the interactive
 * snippet base so it can be a recycler item matched by id.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class ZV2ResCard18TabData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>?
) : InteractiveBaseSnippetData(), RecyclerItemData, Identifiable {

    data class ZV2ResCard18TabContainer(
        @SerializedName("items") @Expose val items: List<ZV2ResCard18TabData>? = null
    ) : Serializable
}
