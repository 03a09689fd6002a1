/*
 * Holds the server-sent content and styling for one image-and-text snippet in a recycler list,
 * filled in by Gson from JSON. Fields with @Expose and @SerializedName take their values from the
 * named JSON keys. Fields without them, such as spanLayoutConfig, bgColor,
 * additionalTruncatePadding and snippetCornerRadiusData, are meant to be set in app code after
 * parsing. They are skipped whenever Gson is built to exclude fields that lack @Expose.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and Gson builds the object through it; absent JSON keys therefore leave null, and
 * additionalTruncatePadding stays 0f. The JSON key "bg_color" fills snippetBg, not bgColor. The
 * overridden properties (titleData, subtitleData, imageData, spanLayoutConfig, border, id) satisfy
 * the implemented interfaces. Being a data class, equals, hashCode and copy cover every parameter,
 * including the mutable var ones, so changing a var after the object is used as a map key or in a
 * diff changes its hash.
 */
data class V2ImageTextSnippetDataType37(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    override val titleData: TextData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("image")
    override val imageData: ImageData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bg_color")
    val snippetBg: ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("border_color")
    var borderColor: ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("corner_radius")
    var cornerRadius: Float? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subtitle_tail_text_color")
    var subtitleTailTextColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var bgColor: ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("border")
    override var border: Border? = null,
    var additionalTruncatePadding: Float = 0f,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    override val id: String? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("stroke_width")
    val strokeWidth: Int? = null,
    var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("spacing_config")
    var spacingConfigData: SpacingConfigData? = null

): BaseSnippetData(), SpanSizeProvider, ContentHolder, TitleProvider, RecyclerItemData, Identifiable
