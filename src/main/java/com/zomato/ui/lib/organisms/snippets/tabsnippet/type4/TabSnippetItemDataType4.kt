/*
 * Describes one tab of a tab snippet as Gson-mapped data, with each serialized key filling one
 * nullable property. The class plugs into the shared interactive-snippet, background-styling and
 * tab-item contracts by overriding their selection, text, click-action and border members.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * leaving any absent key null. isSelected and border are var, so they can change after parsing.
 * curatedChildRvItems carries no Gson annotations or JSON key, unlike the snippets list beside it.
 */
data class TabSnippetItemDataType4(
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("identifier") val id: String? = null,
    @Expose @SerializedName("tab_data") val tabData: TabSnippetItemTabData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("snippets") val snippets:List<SnippetResponseData>? = null,
    var curatedChildRvItems: List<RecyclerItemData>? = null,
    @Expose @SerializedName("selected_prefix_icon") val selectedIconData: IconData? = null,
    @Expose @SerializedName("unselected_prefix_icon") val unSelectedIconData: IconData? = null,
    @Expose @SerializedName("border") override var border: Border? = null
) : InteractiveBaseSnippetData(), BackgroundStyled, TabItemData
