/*
 * Holds the data for one image-and-text snippet card, filled from JSON by Gson through the
 * serialized key on each annotated field. The class adds no logic of its own; its overriding
 * properties meet the contracts of the base snippet data and of the card, subtitle, span-size and
 * spacing interfaces. Screens use it through those contracts, or read its other public fields
 * directly. Every field has a default, so any key missing from the JSON leaves null, or false for
 * the inactive flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetItem
import com.zomato.ui.lib.organisms.snippets.rescards.Subtitle2Provider

data class ImageTextSnippetDataType11(
    @Expose @SerializedName("is_inactive") val isInActive: Boolean = false,
    @Expose @SerializedName("is_ad") override val isAd: Boolean? = null,
    @Expose @SerializedName("title") override val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("rightBottomFeatureImage") val rightBottomFeatureImage: ImageData? = null,
    @Expose @SerializedName("rating") private val rating: RatingData? = null,
    @Expose @SerializedName("tag") val tagButton: TagData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override val borderColor: ColorData? = null,
    @Expose @SerializedName("info_title") override val infoTitle: TextData? = null,
    @Expose @SerializedName("promoBackgroundColor") val promoBackgroundColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null,
    @Expose
    @SerializedName("rating_snippets")
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null
) : BaseSnippetData(), ResCardSnippetItem, Subtitle2Provider, SpanSizeProvider, SpacingProvider
