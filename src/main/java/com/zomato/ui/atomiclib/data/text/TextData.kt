/*
 * Defines a text model whose constructor properties are each bound to a JSON key through
 * @SerializedName and @Expose for Gson. Every constructor property has a nullable type and
 * defaults to null, except markdownVersion, whose default is 1. The accessibility data and
 * layoutConfig are declared in the class body rather than the constructor, so they are set after
 * construction. The nested TailTextData and DashedConfig classes describe trailing text and a
 * dashed decoration, and Alignment lists alignment names. The class also implements
 * RecyclerItemData and CountProvider and is java.io Serializable.
 */
package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * Text model, contains information about text to be set,
 * as well as information about color, font and alignment of the text
 */
open class TextData(
    @Expose
    @SerializedName("text")
    var text: String?,
    @Expose
    @SerializedName("color")
    var color: ColorData? = null,
    @Expose
    @SerializedName("font")
    var font: FontData? = null,
    @Expose
    @SerializedName("prefix_icon")
    var prefixIcon: IconData? = null,
    @Expose
    @SerializedName("suffix_icon")
    var suffixIcon: IconData? = null,
    @Expose
    @SerializedName("bg_color_hex")
    var bgColorHex: String? = null,
    @Expose
    @SerializedName("prefix_text")
    val prefixText: String? = null,
    @Expose
    @SerializedName("suffix_text")
    val suffixText: String? = null,
    @Expose
    @SerializedName("suffix_button")
    var suffixButton: ButtonData? = null,
    @Expose
    @SerializedName("number_of_lines")
    val numberOfLines: Int? = null,
    @Expose
    @SerializedName("prefix_image")
    val prefixImage: ImageData? = null,
    @Expose
    @SerializedName("suffix_image")
    val suffixImage: ImageData? = null,
    @Expose
    @SerializedName("alignment")
    val alignment: String? = null,
    @Expose
    @SerializedName("is_markdown")
    val isMarkdown: Int? = null,
    @Expose
    @SerializedName("markdown_version")
    var markdownVersion: Int? = 1,
    @Expose
    @SerializedName("max_char_limit")
    val maxCharLimit: Int? = null,
    @Expose
    @SerializedName("max_truncation_line_limit")
    val maxTruncationLineLimit: Int? = null,
    @Expose
    @SerializedName("kerning")
    val kerning: Float? = null,
    @Expose
    @SerializedName("is_clickable")
    val isClickable: Boolean? = null,
    @Expose
    @SerializedName("animation")
    val animation: AnimationData? = null,
    @Expose
    @SerializedName("container_animations")
    val containerAnimations: List<ContainerAnimationData>? = null,
    @Expose
    @SerializedName("gradient")
    val gradient: GradientColorData? = null,

    @Expose
    @SerializedName("should_not_adjust_font_size")
    val shouldNotAdjustFontSize: Boolean? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,
    @Expose
    @SerializedName("tail_data")
    val tailData: TailTextData? = null,
    @Expose
    @SerializedName("dashed_config")
    val dashedConfig: DashedConfig? = null,
    @Expose
    @SerializedName("replacement_text")
    val replacementText: String? = null,
    @Expose
    @SerializedName("font_family")
    val fontFamily: String? = null
) : Serializable, RecyclerItemData, CountProvider {

    // Takes only the text. Color and font are passed as null and every other property keeps its
    // default, so markdownVersion is still 1.
    constructor(text: String?) : this(text, null, null)

    // Gson fills this from either accessibility_text or accessibility_info. As a body property it
    // starts null and cannot be passed to a constructor.
    @Expose
    @SerializedName(value = "accessibility_text", alternate = ["accessibility_info"])
    var accessibilityVoiceOver: AccessibilityVoiceOverData? = null

    // Each instance starts with its own fresh LayoutConfigData. It is a var, so callers can
    // replace it after construction.
    var layoutConfig = LayoutConfigData()

    override val count: Int? get() = cornerRadius

    // Returns the raw text, or an empty string when text is null, so string conversion never
    // yields the word null.
    override fun toString(): String {
        return text ?: ""
    }

    // The empty companion lets companion extension functions be declared elsewhere and called as
    // TextData.name.
    companion object {}


    // Holds its own text and color for trailing text. It is Serializable, so a TextData carrying
    // it can still be serialized through java.io.
    data class TailTextData(
            @Expose
            @SerializedName("text")
            var text: String?,
            @Expose
            @SerializedName("color")
            var color: ColorData? = null
    ) : Serializable

    // Every setting is nullable and mutable, so a dashed config parsed with missing keys leaves
    // those values null for the consumer to handle.
    data class DashedConfig(
            @Expose
            @SerializedName("color")
            var color: ColorData? = null,
            @Expose
            @SerializedName("offset_y")
            var offsetY: Float? = null,
            @Expose
            @SerializedName("stroke_width")
            var strokeWidth: Float? = null,
            @Expose
            @SerializedName("dash_gap")
            var dashGap: Float? = null
    ) : Serializable

    // The constant names are lowercase with underscores, so valueOf matches only those exact
    // spellings, for example center_horizontal but not CENTER_HORIZONTAL.
    enum class Alignment {
        left,
        right,
        center,
        center_horizontal,
        center_vertical
    }

}
