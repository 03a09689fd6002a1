/*
 * Holds the server data for one image-text snippet of type 34, parsed by Gson, where each
 * @SerializedName string fixes the JSON key regardless of the Kotlin property name. Its JSON
 * content covers text, images, colours, actions, ratings, a toggle button and a nested bottom
 * container. The constructor fields without annotations have no JSON key and carry layout state
 * with defaults instead: minimum line counts, the image2 switch and the span config. These, with
 * position, are mutable so they can be set after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData

/**
 * Several JSON keys differ from their property names: "border_width" fills strokeWidth, "gradient"
 * fills imageGradientData, "toggle_button" fills rightToggleButton and "payload" fills
 * restaurantPayload. Renaming a property keeps parsing intact, but editing an annotation string
 * changes which key is read. Only the constructor parameters take part in equals, hashCode,
 * toString and copy.
 */
data class V2ImageTextSnippetDataType34(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("border_width") val strokeWidth: Float? = null,
    @Expose @SerializedName("image2") val image2Data: ImageData? = null,
    @Expose @SerializedName("gradient") val imageGradientData: GradientColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose
    @SerializedName("rating_snippets")
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: V2ImageTextSnippetDataType34BottomContainer? = null,
    @Expose @SerializedName("toggle_button") val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = null,
    @Expose @SerializedName("payload") var restaurantPayload: String? = null,
    @Expose
    @SerializedName("has_vertical_scallops") val hasVerticalScallops: Boolean? = null,
    // Min-lines values default to Int.MIN_VALUE when not set
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE,
    var subtitle3MinLines: Int = Int.MIN_VALUE,
    var subtitle4MinLines: Int = Int.MIN_VALUE,
    val subtitle5MinLines: Int = Int.MIN_VALUE,
    var shouldShowImage2: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    ContentHolder,
    BackgroundStyled,
    BackgroundColorable,
    SpanSizeProvider,
    RvInteractiveItem,
    Identifiable,
    ResCardSnippetData {
    // Returns null when the JSON had no "toggle_button" key.
    fun getToggleButton() = rightToggleButton

    // The key argument is not read, so every key yields the same result as getToggleButton().
    fun getToggleButtonData(key: String) = getToggleButton()

    // Declared in the body, so it is left out of equals and hashCode, and copy() resets it to 0 on
    // the new instance.
    var position: Int = 0
}
