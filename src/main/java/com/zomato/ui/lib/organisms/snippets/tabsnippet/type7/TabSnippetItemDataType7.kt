/*
 * Holds the data for one tab in a type-7 tab snippet, filled by Gson from the annotated JSON keys
 * and handed to the shared tab code through the TitleProvider and TabItemData interfaces. Only
 * isSelected and curatedChildRvItems are var, so they are the only fields that can change after
 * parsing.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class TabSnippetItemDataType7(
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName(value = "id", alternate = ["identifier"]) val id: String? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("tooltip_data") val tooltipData: TooltipActionData? = null,
    @Expose @SerializedName("selected_tag") val selectedTagData: TagData? = null,
    @Expose @SerializedName("unselected_tag") val unSelectedTagData: TagData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    val tabData: TabSnippetItemTabData? = null,
    val snippets: List<SnippetResponseData>? = null,
    var curatedChildRvItems: List<RecyclerItemData>? = null,
) : InteractiveBaseSnippetData(),
    TitleProvider,
    TabItemData
