/*
 * Describes one image-and-text snippet for a recycler list, filled from a JSON payload through
 * Gson. Each field with @SerializedName takes its value from that key; for example "image" fills
 * imageData and "image1" fills imageData1. The remaining vars carry no @Expose or key, so code
 * outside the payload sets them before binding. Overriding the shared snippet interfaces lets
 * common list helpers read the id, background color, spacing, click actions and quantity without
 * knowing this type. TopContainer and SpacingConfig are nested payload pieces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.QuantityHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * Every property has a default, so a payload with any key missing still builds an instance with
 * that field null. The exception is quantity, which falls back to 0. The payload key "subtitle1"
 * maps to subtitleData, while "subtitle2" maps to subtitle2Data. Fields declared as var, such as
 * bgColor, id and bottomSeparator, can be changed after parsing.
 */
data class ImageTextSnippetDataType30(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("image1")
    val imageData1: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("top_container")
    val topContainer: TopContainer? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("id")
    override var id: String? = null,

    @Expose
    @SerializedName("bottom_separator")
    var bottomSeparator: SnippetConfigSeparator? = null,

    var horizontalPadding: Int? = null,

    var layoutConfigData: LayoutConfigData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    var imageWidth: Int? = null,
    var imageHeight: Int? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    var shouldAnimate: Boolean? = null,

    val metadata: Any? = null,

    override var quantity: Int = 0,

    var shouldShowPlaceholderImage: Boolean? = null,

    var animationConfig: AnimationConfig? = null,

    @Expose
    @SerializedName("spacing_config")
    var layoutSpacingConfig: SpacingConfig? = null

) : InteractiveBaseSnippetData(), SpacingProvider, ContentHolder, BackgroundStyled, RvHelperMarker,
    Identifiable, BackgroundColorable, QuantityHolder, BackgroundColorProvider, RecyclerItemData {

    // Holds the "spacing_config" payload. textVerticalPadding is 0 when the key is absent, but an
    // explicit JSON null still leaves it null, so readers must handle null.
    class SpacingConfig(
        @Expose
        @SerializedName("text_vertical_padding")
        val textVerticalPadding: Int? = 0
    ): Serializable
}
