/*
 * Describes one image-and-text snippet as plain data that Gson fills from JSON and a recycler list
 * then renders. Annotated constructor parameters map JSON keys onto fields, and the id is also
 * accepted under "identifier". The unannotated ones (spacingConfiguration, snippetHeight,
 * spanLayoutConfig, spanSize) keep their defaults until code sets them. The class exposes its
 * fields through the listed interfaces, so shared list helpers can read id, background color,
 * count, spacing, span and theme settings without knowing this type. A nested container type
 * groups the texts, tag, button and stepper of the bottom area.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.data.interfaces.ThemedConfigHolder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig

import java.io.Serializable

/**
 * Most fields are nullable with null defaults, so any key absent from the JSON leaves the matching
 * part unset. The JSON key corner_radius is read into count, the CountProvider value, and
 * border_color is read into borderColor2Value. snippetHeight and cachedHeight share the
 * Int.MIN_VALUE sentinel. cachedHeight is declared in the body with no annotation. Var fields such
 * as bgColor, bottomContainerValue, ratingSnippetValue and applyGradientEndToEnd can be replaced
 * after parsing.
 */
class V3ImageTextSnippetDataType54(
    @SerializedName(alternate = ["identifier"], value = "id")
    @Expose
    override val id: String? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("tag")
    @Expose
    val tagValue: TagData? = null,
    @SerializedName("tag2")
    @Expose
    val tag2Value: TagData? = null,
    @SerializedName("bottom_image")
    @Expose
    val bottomImageValue: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius")
    @Expose
    override var count: Int? = null,
    @SerializedName("gradient")
    @Expose
    val gradientValue: GradientColorData? = null,
    @SerializedName("shadow_color")
    @Expose
    val shadowColorValue: ColorData? = null,
    @SerializedName("bottom_container")
    @Expose
    var bottomContainerValue: BottomContainerData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor2Value: ColorData? = null,
    // Int.MIN_VALUE marks an unset value
    var snippetHeight: Int = Int.MIN_VALUE,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("metadata")
    @Expose
    val metadataValue: Any? = null,
    @SerializedName("rating_snippet")
    @Expose
    var ratingSnippetValue: RatingSnippetItemData? = null,
    @SerializedName("top_left_image")
    @Expose
    val topLeftImageValue: ImageData? = null,
    override var spanSize: Int = 0,
    @SerializedName("top_left_image_elevation")
    @Expose
    val topLeftImageElevationValue: Float? = null,
    @SerializedName("apply_gradient_end_to_end")
    @Expose
    var applyGradientEndToEnd: Boolean? = null,
    @SerializedName("theme_config")
    @Expose
    override val themeConfig: List<ThemedConfigData>? = null
) : InteractiveBaseSnippetData(),
    ContentHolder,
    Identifiable,
    RecyclerItemData,
    BorderConfig,
    CountProvider,
    RvHelperMarker,
    SpacingProvider,
    SpanCountProvider,
    BackgroundColorProvider,
    ThemedConfigHolder {

    // Int.MIN_VALUE marks an unset value
    var cachedHeight: Int = Int.MIN_VALUE

    // Groups the content of the snippet's bottom area: up to three texts, a tag, background and
    // border colors, a corner radius, a button and a stepper. Because this is a data class, two
    // instances with equal fields compare equal, and Serializable lets the container be written
    // with java.io serialization. bgData is the only parameter without a default, so Kotlin
    // callers must pass it, even as null.
    data class BottomContainerData(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        val subtitle2Data: TextData? = null,
        @SerializedName("tag")
        @Expose
        val tag: TagData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgData: ColorData?,
        @SerializedName("corner_radius")
        @Expose
        val cornerRadius: Int? = null,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null,
        @SerializedName("stepper")
        @Expose
        val stepperData: StepperData? = null
    ) : Serializable
}
