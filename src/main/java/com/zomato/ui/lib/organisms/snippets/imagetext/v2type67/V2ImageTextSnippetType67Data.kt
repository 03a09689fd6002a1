/*
 * Holds the Gson-read data for a carousel-style image-text snippet and builds the
 * ViewPagerLayoutConfig that lays out its cards. Serialized fields come from JSON, while the
 * body's vars hold UI state that the adapter sets later. The padding, radius and highlight setters
 * forward to layoutConfig only when it is already assigned, so it should be set first. The
 * companion factories turn either this snippet or a bare item list into a config, converting
 * scroll durations from seconds to milliseconds. equals, hashCode and toString cover only the
 * constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.GradientBackgroundProvider
import com.zomato.ui.lib.organisms.snippets.cart.pill.SelectionConfigData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerLayoutConfig
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerSnippetProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

class V2ImageTextSnippetType67Data(
    @field:Expose
    @field:SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @field:Expose
    @field:SerializedName("rating_snippets")
    val ratingSnippetItems: List<RatingSnippetItemData>? = null,
    @field:Expose
    @field:SerializedName("top_left_images")
    val topLeftImages: List<ImageData>? = null,
    @field:Expose
    @field:SerializedName("item")
    val item: SnippetResponseData? = null,
    @field:Expose
    @field:SerializedName("title")
    override val titleData: TextData? = null,
    @field:Expose
    @field:SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @field:Expose
    @field:SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @field:Expose
    @field:SerializedName("top_left_image")
    val topLeftImage: ImageData? = null,
    @field:Expose
    @field:SerializedName("secondary_click_actions")
    val secondaryClickActions: List<ActionItemData>? = null,
    @field:Expose
    @field:SerializedName("selection_config")
    val selectionConfig: SelectionConfigData? = null,
    var items: List<RecyclerItemData>? = null,
    private val defaultBackgroundColorData: ColorData? = null,
    private val defaultGradientColorData: GradientColorData? = null,
    @field:Expose
    @field:SerializedName("id")
    private val snippetId: String? = null,
    @field:Expose
    @field:SerializedName("should_use_base_gallery")
    private val shouldUseBaseGallery: Boolean? = null
) : BaseSnippetData(), RvHelperMarker, ViewPagerSnippetProvider, BackgroundColorable, TitleProvider,
    SubtitleProvider, GradientBackgroundProvider, Identifiable {

    // These two texts are not part of equals, hashCode or toString, so changing them does not make
    // two instances compare unequal.
    var topTextData: TextData2? = null
    var bottomTextData: TextData2? = null

    // createFromSnippetData passes maxHeight to the config, so it must be set before that factory
    // runs for the height cap to apply.
    var maxHeight: Int? = null
    var selected: Boolean? = null
    // Backing state for isHighlighted; it changes only through setHighlighted.
    private var highlighted: Boolean = false
    // Returns the constructor-supplied gradient, which no JSON key can override.
    override fun getGradientColorData(): GradientColorData? {
        return defaultGradientColorData
    }

    override val isHighlighted: Boolean
        get() = highlighted

    // Updates the attached config first when there is one, then the local flag, so isHighlighted
    // reflects the call even when layoutConfig is null.
    override fun setHighlighted(isHighlighted: Boolean) {
        layoutConfig?.isHighlighted = isHighlighted
        this.highlighted = isHighlighted
    }

    // The setter pushes the new value into layoutConfig when present; with no config yet, the
    // value is only stored here.
    var horizontalPadding: Int = 0
        set(horizontalPadding) {
            layoutConfig?.horizontalPadding = horizontalPadding
            field = horizontalPadding
        }
    var verticalPadding: Int = 0
        set(verticalPadding) {
            layoutConfig?.verticalPadding = verticalPadding
            field = verticalPadding
        }
    // Assigning layoutConfig does not copy the padding, radius or highlight values already stored
    // above into it, so setters called before this assignment never reach the config.
    var layoutConfig: ViewPagerLayoutConfig? = null
    // Nullable with a default of 0; assigning null forwards null to the config as well.
    var defaultRadius: Int? = 0
        set(defaultRadius) {
            layoutConfig?.defaultRadius = defaultRadius
            field = defaultRadius
        }

    companion object FACTORY {

        /**
         * Converts seconds to milliseconds, for example 2.5 becomes 2500.0, and a null duration
         * stays null.
         */
        fun toMillis(scrollDuration: Double?): Double? {
            return scrollDuration?.times(1000)
        }

        /**
         * Builds the config from this snippet's own items and the layout data of its nested item.
         */
        fun createFromSnippetData(
            snippetData: V2ImageTextSnippetType67Data
        ): ViewPagerLayoutConfig {
            // A missing item, layoutData or flag all mean no auto-scroll.
            val shouldAutoScroll = snippetData.item?.layoutData?.shouldAutoScroll?: false
            // setting visible cards to null
            snippetData.item?.layoutData?.visibleCards = null

            // With three items this becomes true; with one item, none, or a null list it stays
            // false. Here it only gates auto-scroll and is not passed as the config's isCyclic
            // argument.
            var isCyclic = false
            if (snippetData.items != null && snippetData.items?.size!! > 1) {
                isCyclic = true
            }
            // Auto-scroll is requested only when the data asks for it and there is more than one
            // item. The third argument is false, the slot createFromItems fills with isExpanded.
            val config = ViewPagerLayoutConfig(
                snippetData.items ?: emptyList(),
                snippetData.item?.layoutData,
                false,
                snippetData.maxHeight,
                shouldAutoScroll = shouldAutoScroll && isCyclic,
                isImageTextType67 = true,
                autoScrollDuration = toMillis(snippetData.item?.layoutData?.autoScrollDuration),
                bgColor = snippetData.bgColor
            )
            // bgColor is given to the constructor and then assigned again; the radii come only
            // from these assignments.
            config.bgColor = snippetData.bgColor
            config.topRadius = snippetData.topRadius
            config.bottomRadius = snippetData.bottomRadius
            return config
        }

        /**
         * The carousel row of the cards [items] in the section's layout: it scrolls by itself and
         * cycles as given, shows its indicators as given and overlaps the row below by
         * [carouselBottomOverlap].
         */
        fun createFromItemsWithDefaults(
            items: List<RecyclerItemData>,
            containerLayoutData: LayoutData?,
            shouldAutoScroll: Boolean,
            shouldShowIndicatorsOnCarousel: Boolean,
            carouselBottomOverlap: Int?,
            isCyclic: Boolean?
        ): ViewPagerLayoutConfig {
            // Same card config as createFromItems, but with isExpanded false, no max height and
            // the type-67 flag set. Indicators and overlap can only be set after construction.
            val config = ViewPagerLayoutConfig(
                items,
                containerLayoutData,
                false,
                null,
                shouldAutoScroll = shouldAutoScroll,
                isImageTextType67 = true,
                autoScrollDuration = toMillis(containerLayoutData?.autoScrollDuration),
                isCyclic = isCyclic
            )
            config.shouldShowIndicators = shouldShowIndicatorsOnCarousel
            config.bottomOverlap = carouselBottomOverlap
            return config
        }

        fun createFromItems(
            itemList: List<RecyclerItemData>,
            layoutData: LayoutData,
            shouldAutoScroll: Boolean,
            isExpanded: Boolean,
            maxHeight: Int?,
            isCyclic: Boolean?,
            bgColor: ColorData? = null,
            topRadius: Float? = null,
            bottomRadius: Float? = null,
            shouldAnimate: Boolean? = null
        ): ViewPagerLayoutConfig {
            // Unlike the other two factories, isImageTextType67 is left at the constructor's
            // default. bgColor is passed and then reassigned below, alongside the two radii.
            val config = ViewPagerLayoutConfig(
                itemList,
                layoutData,
                isExpanded,
                maxHeight,
                shouldAutoScroll = shouldAutoScroll,
                autoScrollDuration = toMillis(layoutData.autoScrollDuration),
                isCyclic = isCyclic,
                bgColor = bgColor,
                shouldAnimate = shouldAnimate
            )
            config.bgColor = bgColor
            config.topRadius = topRadius
            config.bottomRadius = bottomRadius
            return config
        }
    }

    // Exposes the JSON "id" value through Identifiable.
    override val id: String?
        get() = snippetId

    // Always true, so impressions are never tracked for this snippet.
    override fun disableImpressionTracking(): Boolean {
        return true
    }

    // Compares the 15 constructor properties one by one, returning at the first mismatch. The body
    // vars, including selected, highlighted, the paddings, maxHeight and layoutConfig, are
    // ignored, so instances that differ only in UI state are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetType67Data) return false

        if (cornerRadius != other.cornerRadius) return false
        if (ratingSnippetItems != other.ratingSnippetItems) return false
        if (topLeftImages != other.topLeftImages) return false
        if (item != other.item) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (bgColor != other.bgColor) return false
        if (topLeftImage != other.topLeftImage) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (selectionConfig != other.selectionConfig) return false
        if (items != other.items) return false
        if (defaultBackgroundColorData != other.defaultBackgroundColorData) return false
        if (defaultGradientColorData != other.defaultGradientColorData) return false
        if (snippetId != other.snippetId) return false
        if (shouldUseBaseGallery != other.shouldUseBaseGallery) return false

        return true
    }

    // Folds the same 15 properties in the same order as equals, with 31 as the multiplier and 0
    // for each null, keeping it consistent with equals. bgColor and items are vars, so changing
    // them alters the hash of an instance already stored in a hash-based collection.
    override fun hashCode(): Int {
        var result = cornerRadius ?: 0
        result = 31 * result + (ratingSnippetItems?.hashCode() ?: 0)
        result = 31 * result + (topLeftImages?.hashCode() ?: 0)
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (topLeftImage?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (selectionConfig?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (defaultBackgroundColorData?.hashCode() ?: 0)
        result = 31 * result + (defaultGradientColorData?.hashCode() ?: 0)
        result = 31 * result + (snippetId?.hashCode() ?: 0)
        result = 31 * result + (shouldUseBaseGallery?.hashCode() ?: 0)
        return result
    }

    // Some labels differ from the property names: ratingSnippetItems prints as
    // ratingSnippetItemData, snippetId as id, and shouldUseBaseGallery as
    // shouldUseBaseGalleryImpl.
    override fun toString(): String {
        return "V2ImageTextSnippetType67Data(" +
                "cornerRadius=$cornerRadius, " +
                "ratingSnippetItemData=$ratingSnippetItems, " +
                "topLeftImages=$topLeftImages, " +
                "item=$item, " +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "bgColor=$bgColor, " +
                "topLeftImage=$topLeftImage, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "selectionConfig=$selectionConfig, " +
                "items=$items, " +
                "defaultBackgroundColorData=$defaultBackgroundColorData, " +
                "defaultGradientColorData=$defaultGradientColorData, " +
                "id=$snippetId, " +
                "shouldUseBaseGalleryImpl=$shouldUseBaseGallery)"
    }

}
