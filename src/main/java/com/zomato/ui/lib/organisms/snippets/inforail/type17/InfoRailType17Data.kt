/*
 * Gson model for an info rail that carries a list of InfoRailType4Data entries from the JSON key
 * "items" and generic snippet responses from "snippets". It is also clickable snippet data and a
 * recycler list item.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.snippets.SnippetResponseData

data class InfoRailType17Data(
    @SerializedName("items")
    @Expose
    private val itemsType4: List<InfoRailType4Data>? = null,
    @SerializedName("snippets")
    @Expose
    private val snippets: List<SnippetResponseData>? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker
