/*
 * Holds the data for one title row in a recycler list: a title with an optional subtitle, images,
 * buttons, tags and styling. Fields marked with @Expose and a serialized name are filled from JSON
 * keys such as "title", "right_button" and "bg_gradient". The other fields are set only through
 * the constructor or, for var fields, by later assignment. The many interfaces it implements let
 * shared recycler code read its background, spacing, border, offset, highlight and accessibility
 * settings through the overridden properties, without knowing the concrete type.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.lifecycle.LiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.interfaces.ThemedItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDisplayData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightDataHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvBackgroundItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvBorderItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.models.SubtitleContainer

/**
 * Every parameter has a default, so an instance can be built with no arguments, and JSON that
 * lacks a key leaves that field at its default. Because this is a data class, equals, hashCode and
 * copy cover every constructor parameter, including the private letterSpacing and rightIconButton,
 * the hideRightButtonLD LiveData, and mutable fields such as position and bgColor. Reassigning any
 * var after the object is stored in a hashed collection therefore changes its hash. position
 * starts at Int.MIN_VALUE until a caller assigns it.
 */
data class TitleRvData constructor(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    val buttonData: ButtonData? = null,
    @Expose @SerializedName("left_image") val titleImage: ImageData? = null,
    val isAllCaps: Boolean = false,

    val isTextWrapped: Boolean = false,

    var textData: TextDisplayData? = null,
    private var letterSpacing: Float? = 0f,
    val hideRightButtonLD: LiveData<Boolean>? = null,
    @Expose @SerializedName("right_button") private val rightIconButton: IconData? = null,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override var id: String? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var titleImageButtonContainerLayoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var position: Int = Int.MIN_VALUE,
    val buttonTextSpacing: Int? = null,
    @Expose @SerializedName("bottom_tags") val bottomTags: List<TagData>? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("bottom_image") val bottomImage: ImageData? = null,
    @Expose @SerializedName("accessibility_info") override var contentDescription: AccessibilityVoiceOverData? = null,

    var disableSnippetTracking: Boolean = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var border: Border? = null,
    override var shouldRemoveOffset: Boolean? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
    override var shouldAddOffset: Boolean? = null,
    val subtitleContainerData: SubtitleContainer? = null
) : TitleProvider,
    RecyclerItemData,
    BackgroundColorable,
    Identifiable,
    SpacingProvider,
    ThemedItemData,
    RvInteractiveItem,
    RvBackgroundItem,
    ContentDescribable,
    BorderConfig,
    RvBorderItem,
    OffsetConfig,
    OffsetRemovable,
    HighlightDataHolder,
    DataProvider
