/*
 * Describes one type 16 accordion snippet as Gson reads it from JSON, with each field filled from
 * the key in its @SerializedName. Instances are recycler items, and AccordionSnippetType16VR is
 * the renderer registered for this class.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.Accordion

/**
 * Every field defaults to null, so any key missing from the JSON leaves its field null. bgColor is
 * the only var and can be replaced after parsing.
 */
class AccordionSnippetDataType16(
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("accordion")
    private val accordion: Accordion? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_separator")
    private val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("top_label")
    private val topLabel: TextData? = null
) : InteractiveBaseSnippetData(), BackgroundColorable, TitleProvider, RecyclerItemData, RvHelperMarker {
    /**
     * The top label, bottom separator and accordion are private and are reached only through these
     * getters. Each returns null when its key was absent.
     */
    fun getTopLabel(): TextData? = topLabel

    fun getBottomSeparator(): SnippetConfigSeparator? = bottomSeparator

    fun getAccordion(): Accordion? = accordion
}
