/*
 * Holds the parsed form of an expandable accordion snippet. Its header is built from a left image,
 * a title with a tag, two subtitles, left and right titles and a right icon, and it also carries a
 * tooltip, a bottom section and the container shown when expanded. isExpanded starts false unless
 * the JSON sets it, and isExpanded, bgColor and tooltipContainerData are var, so they can change
 * after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipContainerData

/**
 * The override fields supply the members required by the base class and interfaces, so shared
 * snippet code can read colour, title, subtitles and actions without knowing this type. Unlike in
 * Timeline, secondaryClickActions here allows null entries, so readers must skip them.
 */
data class AccordionSnippetDataType10(
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = false,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("title_tag") val titleTagData: TagData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("left_title") val leftTitleData: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData?>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: AccordionSnippetDataBottomSectionType10? = null,
    @Expose @SerializedName("tool_tip_container") var tooltipContainerData: TooltipContainerData? = null,
    @Expose @SerializedName("expanded_container") val expandedContainerData: AccordionSnippetDataType10ExpandedContainer? = null
): InteractiveBaseSnippetData(), BackgroundColorable, BackgroundStyled, ActionDataProvider, RecyclerItemData
