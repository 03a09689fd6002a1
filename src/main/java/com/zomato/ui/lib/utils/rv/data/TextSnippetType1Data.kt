/*
 * Holds the fields of a text snippet with a title, two subtitles, colors, corner radius, spacing,
 * highlight and border settings, filled by Gson from JSON keys or set in code. Its many interfaces
 * let list, spacing, background, border and tracking helpers reach the same values without knowing
 * the concrete type. Its equality and hash come from the data class, so they cover every
 * constructor property.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BackgroundStyled
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvSnippetItem

import java.io.Serializable

/**
 * Being a data class, equals, hashCode and copy span all eighteen constructor properties, private
 * ones included, so two snippets differing only in borderColor or snippetPaddingConfig are not
 * equal. Vars such as bgColor, cornerRadius or border change the hash when set, so an instance
 * should not be mutated while it is a key in a hash-based collection. JSON may give the background
 * under bg_color or container_bg_color. The properties with no SerializedName or Expose,
 * spacingConfiguration, topRadius, bottomRadius, shouldIncludeInSnapshot and border, are skipped
 * by a Gson set to honor Expose and must be filled in code.
 */
data class TextSnippetType1Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2") @Expose private val subtitle2Data: TextData? = null,
    @SerializedName(value = "bg_color", alternate = ["container_bg_color"]) @Expose override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("hash") @Expose val comparisonHash: String? = null,
    @SerializedName("identity") @Expose override var identificationData: IdentificationData? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    @SerializedName("should_use_decoration") @Expose private var shouldUseDecoration: Boolean? = null,
    @SerializedName("highlight") @Expose var highlightData: SnippetHighlightData? = null,
    @SerializedName("snippet_padding_config") @Expose private val snippetPaddingConfig: SnippetPaddingConfigData? = null,
    @SerializedName("should_remove_offset") @Expose override var shouldRemoveOffset: Boolean? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    var shouldIncludeInSnapshot: Boolean? = null,
    override var border: Border? = null
) : BaseTrackingData(),
    Serializable,
    SpacingProvider,
    BackgroundColorable,
    Identifiable,
    BackgroundStyled,
    RvInteractiveItem,
    BorderConfig,
    TitleProvider,
    RvSnippetItem{
    // GETTERS AND SETTERS
    /**
     * getTitleData
     * @return TextData
     */

}
