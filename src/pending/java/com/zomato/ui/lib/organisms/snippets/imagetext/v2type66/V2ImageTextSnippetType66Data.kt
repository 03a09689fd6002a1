/*
 * Describes one image-and-text snippet whose values a Gson parse fills from JSON keys given by
 * each @SerializedName, such as "title", "subtitle1" and "right_button", alongside layout and
 * spacing values that carry no Gson annotations. The single data class extends BaseSnippetData and
 * implements the shared background, content, identity, recycler-item and spacing interfaces, so
 * generic list code can read its id, title, subtitle, image, bgColor and spacingConfiguration
 * without knowing the concrete type. Snippet-level colour ("snippet_bg_color") and outer
 * background ("bg_color") arrive under separate keys and stay separate fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * The id is read from "id" or, as a fallback key, "identifier". Being a data class, equals,
 * hashCode and copy cover every constructor property, including the var ones, so reassigning
 * rightButton, cornerRadius or a layout config after parsing changes how two instances compare.
 */
data class V2ImageTextSnippetType66Data(
    @Expose @SerializedName(value = "id", alternate = ["identifier"]) override val id: String? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("right_button") var rightButton: ButtonData? = null,
    @Expose @SerializedName("right_title") var rightTitle: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("snippet_bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("snippet_border") val snippetBorder: Border? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("tags") val tags: List<TagData>? = null,
    @Expose @SerializedName("should_remove_end_padding") private val shouldRemoveEndPadding: Boolean? = null,
    @Expose @SerializedName("image_spacing_config") var imageSpacingConfig: SnippetSpacingConfigData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData.default,
    var shouldAddImageTopPadding: Boolean? = null,
    var bottomSeparatorLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var spacingConfiguration: SpacingConfiguration?= null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null
) : BaseSnippetData(),
    BackgroundColorable, ContentHolder, Identifiable, RecyclerItemData, BackgroundStyled,
    RvHelperMarker, SpacingProvider
