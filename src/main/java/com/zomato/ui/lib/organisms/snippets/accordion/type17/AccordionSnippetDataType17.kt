/*
 * Describes one type 17 accordion snippet parsed by Gson, with a title, subtitles, right-side
 * text, animation and icon, a button, and two lists of vertical items. The two lists are read from
 * separate keys and are paired with separate expand and collapse button configs. defaultIsExpanded
 * holds the starting state, and it is the only field that can change after parsing, through its
 * setter.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * As a data class, its equals, hashCode, toString and copy are built from every constructor
 * property, private ones included.
 */
data class AccordionSnippetDataType17(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("title_left_image")
    private val titleLeftImage: ImageData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle_left_image")
    private val subtitleLeftImage: ImageData? = null,
    @Expose
    @SerializedName("vertical_titles_list")
    private val verticalTitlesList: List<AccordionSnippetType17VerticalItemData>? = null,
    @Expose
    @SerializedName("expanded_vertical_titles_list")
    private val expandedVerticalTitlesList: List<AccordionSnippetType17VerticalItemData>? = null,
    @Expose
    @SerializedName("default_is_expanded")
    private var defaultIsExpanded: Boolean? = null,
    @Expose
    @SerializedName("expand_button_config")
    private val expandButtonConfig: AccordionSnippetDataType17ButtonConfig? = null,
    @Expose
    @SerializedName("collapse_button_config")
    private val collapseButtonConfig: AccordionSnippetDataType17ButtonConfig? = null,
    @Expose
    @SerializedName("right_title")
    private val rightTitle: TextData? = null,
    @Expose
    @SerializedName("right_lottie")
    private val rightLottie: AnimationData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("button")
    private val button: ButtonData? = null,
    @Expose
    @SerializedName("bottom_separator")
    private val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("right_icon")
    private val rightIcon: IconData? = null
): InteractiveBaseSnippetData(), TitleProvider, ActionDataProvider, RecyclerItemData {
    fun getTitleLeftImage(): ImageData? = titleLeftImage
    fun getSubtitleLeftImage(): ImageData? = subtitleLeftImage
    // Returns the list from vertical_titles_list. The list from expanded_vertical_titles_list is
    // held apart and returned by getExpandedVerticalTitlesList, and either can be null on its own.
    fun getVerticalTitlesList(): List<AccordionSnippetType17VerticalItemData>? = verticalTitlesList
    // Nullable, so null means that neither the JSON nor setDefaultIsExpanded supplied a value.
    // Callers must pick their own default for that case.
    fun getDefaultIsExpanded(): Boolean? = defaultIsExpanded
    // Changes the stored flag in place. Because the flag is a constructor property of a data
    // class, the new value also changes equals and hashCode for this instance.
    fun setDefaultIsExpanded(isExpanded: Boolean?) { defaultIsExpanded = isExpanded }
    fun getRightTitle(): TextData? = rightTitle
    fun getRightLottie(): AnimationData? = rightLottie
    fun getButton(): ButtonData? = button
    fun getBottomSeparator(): SnippetConfigSeparator? = bottomSeparator
    // The expand and collapse configs come from separate keys, so each may be present or null
    // regardless of the other.
    fun getCollapseButtonConfig(): AccordionSnippetDataType17ButtonConfig? = collapseButtonConfig
    fun getRightIcon(): IconData? = rightIcon
    fun getExpandButtonConfig(): AccordionSnippetDataType17ButtonConfig? = expandButtonConfig
    fun getExpandedVerticalTitlesList(): List<AccordionSnippetType17VerticalItemData>? = expandedVerticalTitlesList
}
