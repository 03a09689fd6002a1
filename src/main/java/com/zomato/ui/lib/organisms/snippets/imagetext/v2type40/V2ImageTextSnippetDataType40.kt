/*
 * Holds the data for an image-and-text snippet, built from JSON by Gson through the Expose and
 * SerializedName keys. The outer class holds identity, click actions and background styling, and
 * the nested classes hold a top container, a bottom container and an overlay container. The
 * overlay reuses the bottom container type under the same key name. The outer class and every
 * nested class implement Serializable, because Java serialization of the snippet also writes each
 * container it holds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.lib.data.interfaces.ImageListProvider

import java.io.Serializable

/**
 * The class is open, so subclasses can extend it. The JSON key is_scratchable fills scratchable,
 * which is private and never read in this class. spanLayoutConfig, visible and progress have no
 * Gson annotations, so they start as null, false and 0f unless code sets them. overlayContainer,
 * visible and progress are vars, so they can be changed after parsing.
 */
open class V2ImageTextSnippetDataType40(
    @Expose @SerializedName("id")
    override val id: String? = null,
    @Expose @SerializedName("is_scratchable")
    private val scratchable: Boolean? = null,
    @Expose @SerializedName("top_container")
    val topContainer: TopContainerData? = null,
    @Expose @SerializedName("bottom_container")
    val bottomContainer: BottomContainerData? = null,
    @Expose @SerializedName("overlay_container")
    var overlayContainer: OverlayContainerData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    var visible: Boolean = false,
    var progress: Float = 0f
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker,
    SpanSizeProvider, Identifiable {

    /**
     * The JSON key image fills centerImage and the key images fills the list required by
     * ImageListProvider. A response can send either key, both or neither, and each field is then
     * null when its key is missing. tagData and rightTag come from the keys tag and right_tag.
     */
    data class TopContainerData(
        @Expose @SerializedName("image")
        val centerImage: ImageData? = null,
        @Expose @SerializedName("images")
        override val images: List<ImageData>? = null,
        @Expose @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle")
        override val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2")
        override val subtitle2Data: TextData? = null,
        @Expose @SerializedName("bottom_separator")
        val bottomSeparator: SnippetConfigSeparator? = null,
        @Expose @SerializedName("top_start_image")
        val topStartImage: ImageData? = null,
        @Expose @SerializedName("tag")
        val tagData: TagData? = null,
        @Expose @SerializedName("right_tag")
        val rightTag: TagData? = null
    ) : ActionDataProvider, ImageListProvider, Serializable

    /**
     * bgColor is a var to satisfy BackgroundColorable, so it can be reassigned after parsing.
     * alignment stays a raw string with no check on its value. Up to three buttons come from the
     * keys button, button1 and button2, and each one is null when its key is missing.
     */
    data class BottomContainerData(
        @Expose @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle")
        override val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2")
        override val subtitle2Data: TextData? = null,
        @Expose @SerializedName("bg_color")
        override var bgColor: ColorData? = null,
        @Expose @SerializedName("alignment")
        val alignment: String? = null,
        @Expose @SerializedName("click_action")
        val bottomContainerClickAction: ActionItemData? = null,
        @Expose @SerializedName("button")
        val buttonData: ButtonData? = null,
        @Expose @SerializedName("button1")
        val button1Data: ButtonData? = null,
        @Expose @SerializedName("button2")
        val button2Data: ButtonData? = null,
        @Expose @SerializedName("button_separator")
        val buttonSeparatorData: SnippetConfigSeparator? = null
    ) : ActionDataProvider, Serializable, BackgroundColorable

    /**
     * imageData overrides ContentHolder. bottom_container here has the same shape as the outer
     * class's bottom container, but it is a separate instance. showShimmer stays nullable, so a
     * missing key gives null rather than false.
     */
    data class OverlayContainerData(
        @Expose @SerializedName("image")
        override val imageData: ImageData? = null,
        @Expose @SerializedName("bottom_container")
        val bottomContainer: BottomContainerData? = null,
        @Expose @SerializedName("show_shimmer")
        val showShimmer: Boolean? = null
    ) : Serializable, ContentHolder
}
