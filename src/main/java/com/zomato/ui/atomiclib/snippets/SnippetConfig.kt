/*
 * Describes per-snippet display settings parsed from JSON by Gson: visibility, top and bottom
 * separators, corner radii, highlight, border, offsets, item spacing and an identity block. Every
 * field is nullable, so an absent key leaves the field null or at its default. The class is
 * Serializable for Java serialization.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BackgroundStyled
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

data class SnippetConfig(
    @SerializedName("identifier") @Expose val identifier: String? = null,
    @SerializedName("should_hide") @Expose var shouldHide: Boolean? = false,
    @SerializedName("top_separator") @Expose val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("top_radius") @Expose var topRadius: Float? = null,
    @SerializedName("bottom_radius") @Expose var bottomradius: Float? = null,
    @SerializedName("highlight") @Expose var highlightData: SnippetHighlightData? = null,
    @SerializedName("border_data") @Expose val border: Border? = null,
    @SerializedName("should_remove_offset") @Expose val shouldRemoveOffset: Boolean? = null,
    @SerializedName("horizontal_overlay_gradient_config") @Expose val horizontalOverlayGradientConfigData: SnippetBorderGradientConfigData? = null,
    @SerializedName("should_add_offset") @Expose val shouldAddOffset: Boolean? = null,
    @SerializedName("should_include_in_snapshot") @Expose val shouldIncludeInSnapshot: Boolean? = null,
    @SerializedName("item_spacing") @Expose val itemSpacing: ItemSpacing? = null,
    @SerializedName("should_use_staggered_carousel") @Expose var shouldUseStaggeredCarousel: Boolean? = null,
    @SerializedName("identity") @Expose override var identificationData: IdentificationData? = null
) : Serializable, BackgroundStyled
