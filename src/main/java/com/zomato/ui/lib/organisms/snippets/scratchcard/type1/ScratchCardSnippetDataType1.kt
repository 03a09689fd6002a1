/*
 * Holds the parsed payload of a scratch-card snippet. Gson fills the annotated fields from a JSON
 * response by their SerializedName keys. spacingConfiguration and cardUIData carry no annotations,
 * so they are set in code after parsing. The nested data field reuses the
 * V2ImageTextSnippetDataType40 model, so its content is parsed by that type's own field rules.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

/**
 * Implementing BackgroundStyled, SpacingProvider, RecyclerItemData and RvMarker lets list code
 * handle this item through those interfaces. bgColor, spacingConfiguration and cardUIData are var,
 * so they can be changed after parsing.
 */
data class ScratchCardSnippetDataType1(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("data")
    @Expose
    val data: V2ImageTextSnippetDataType40? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var cardUIData: CardUIData? = null
) : InteractiveBaseSnippetData(), BackgroundStyled, SpacingProvider, RecyclerItemData, RvMarker
