/*
 * Holds the parsed fields for one image-text snippet card, which Gson fills from the keys named in
 * each @SerializedName. Most fields are private vals that view code reads through plain getters
 * and can't replace. bgColor, snippetGradient, spanLayoutConfig, gradientColorData and
 * currentAnimationState are vars, so their values can change after parsing. The last three carry
 * no JSON key, so they come only from constructor arguments or later assignment.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.RescardDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including
 * private and mutable ones.
 */
data class V3ImageTextSnippetDataType24(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitleData: TextData? = null,
    @Expose @SerializedName("left_button") private val leftButton: ButtonData? = null,
    @Expose @SerializedName("right_button") private val rightButton: ButtonData? = null,
    @Expose @SerializedName("media_content") private val mediaContent: Media? = null,
    @Expose @SerializedName("top_image") private val topImage: ImageData? = null,
    @Expose @SerializedName("bottom_container") private val bottomContainerData: BottomContainer? = null,
    @Expose @SerializedName("right_toggle_button") private val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("image") private val image: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("snippet_gradient") private var snippetGradient: GradientColorData? = null,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") private val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("border_color") private val borderColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    private var currentAnimationState: Int = 0,
    override var gradientColorData: GradientColorData? = null,
) : BaseSnippetData(), BackgroundColorable, RecyclerItemData, TitleProvider, DataProvider, RescardDataProvider, ToggleButtonProvider, SpanSizeProvider {

    // Returns the same field as the spanLayoutConfig override, which stays null unless a caller
    // sets it, since it has no JSON key.
    fun getSpanLayoutConfigOrNull(): SpanLayoutConfig? = spanLayoutConfig

    // These getters return each parsed value unchanged, and any of them may be null.
    fun getBorderColorData() = borderColorData
    fun getBottomContainer() = bottomContainerData
    fun getLeftButton() = leftButton
    fun getMediaContent() = mediaContent
    fun getRightButton() = rightButton
    fun getSnippetGradient() = snippetGradient
    fun getImage() = image
    fun getClickAction() = clickAction

    fun getSubtitleData() = subtitleData
    // This is the client-set gradient. It is separate from "snippet_gradient", which only
    // getSnippetGradient returns.
    // This overwrites the value parsed from "bg_color", and later reads see the new color.
    // The state starts at 0 and is stored exactly as given, with no range check.
    fun getCurrentAnimationState(): Int = currentAnimationState
    // Because this field is a constructor property of a data class, changing it also changes
    // equals and hashCode, so two items that were equal stop being equal once only one of them is
    // updated.
    fun setCurrentAnimationState(state: Int) { this.currentAnimationState = state }
    fun getRightToggleButton(): ToggleButtonData? = rightToggleButton
    fun getTopImage(): ImageData? = topImage
}
