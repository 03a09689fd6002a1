/*
 * Holds the display model for a restaurant card, built from the network model
 * V2RestaurantCardType10Data by the companion's create, which copies fields across and then calls
 * extractAndSaveBaseTrackingData on the new card. Several properties are vars, such as snippets,
 * bgColor, layoutConfigData and ratingSize, so they can be changed after construction;
 * setNestedList replaces snippets with the rows of an inner list. Equality and hashing are written
 * out by hand over every constructor property, and the list position kept in index is left out of
 * both. getToggleButtonData resolves a toggle button either directly or through the tooltip items
 * of the top right icon.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Every property is nullable or defaulted, so a card can be built with any subset of parts.
 * Because equals and hashCode read the var properties, changing one of them after the card is
 * placed in a hash-based set or map changes its hash.
 */
data class ZV2RestaurantCardType10Data(
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    val labelsArray: List<TextData>? = null,
    val topContainer: TagData? = null,
    val rightIcon: ZIconData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val imageData: ImageData? = null,
    val bottomLeftImage: ImageData? = null,
    val bottomContainer: BottomContainerData? = null,
    override var border: Border? = null,
    val cornerRadius: Int? = null,
    var bgColor: ColorData? = null,
    var snippets: List<UniversalRvData>? = null,
    val clickAction: ActionItemData? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var ratingSize: String = RATING_DIMEN_TYPES.DEFAULT.value,
    val rightToggleButton: ToggleButtonData? = null,
    val infoTitle: TextData? = null,
    val isInActive: Boolean? = null,
    val isAd: Boolean? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val rating: RatingData? = null,
    val rightBottomFeatureImage: ImageData? = null,
    var borderColor: ColorData? = null,
    val leftImage: ImageData? = null,
    val bottomButton: ButtonData? = null,
    val topRightIcon: IconData? = null,
    val headerSeparator: SnippetConfigSeparatorType? = null,
    override var id: String? = null,
    val subtitleTagData: TagData? = null,
    val snippetResponseData: SnippetResponseData? = null,
    var rankValue: Int? = null,
    val headerContainerData: HeaderContainerData? = null
) : BaseSnippetData(), UniversalRvData, Identifiable, Serializable {

    // Not a constructor property, so data-class copy() resets it to 0 and equals/hashCode ignore
    // it; two cards that differ only here compare equal.
    private var index: Int = 0

    // The caller sets the position here and reads it back with getIndex; nothing else in this
    // class changes it.
    fun setIndex(index: Int) {
        this.index = index
    }

    fun getIndex(): Int {
        return index
    }

    // Falls back to a toggle button found in the tooltip items of the top right icon's click action
    fun getToggleButtonData(uniqueId: String?): ToggleButtonData? {
        // rightToggleButton wins whenever it is non-null. Otherwise the icon's actionData must be
        // a TooltipDataType1, and the first item whose action data is a ToggleButtonData is
        // chosen; find returns the item, not the button, so the cast is repeated to pull the
        // button out. For items [text action, toggle A, toggle B] the result is toggle A. If the
        // action is not a tooltip, or no item matches, the result is null.
        return rightToggleButton ?: topRightIcon?.clickAction?.actionData
            ?.let { it as? TooltipDataType1 }
            ?.items
            ?.find { it.actionItemData?.actionData?.let { it as? ToggleButtonData } != null }
            ?.actionItemData?.actionData?.let { it as? ToggleButtonData }
    }

    // Checks identity first, then type, then each property in declaration order, returning false
    // at the first mismatch. Kotlin's != on nullable values calls equals, so two null fields count
    // as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZV2RestaurantCardType10Data) return false

        if (verticalSubtitles != other.verticalSubtitles) return false
        if (labelsArray != other.labelsArray) return false
        if (topContainer != other.topContainer) return false
        if (rightIcon != other.rightIcon) return false
        if (ratingSnippetItemData != other.ratingSnippetItemData) return false
        if (imageData != other.imageData) return false
        if (bottomLeftImage != other.bottomLeftImage) return false
        if (bottomContainer != other.bottomContainer) return false
        if (border != other.border) return false
        if (cornerRadius != other.cornerRadius) return false
        if (bgColor != other.bgColor) return false
        if (snippets != other.snippets) return false
        if (clickAction != other.clickAction) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (ratingSize != other.ratingSize) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (infoTitle != other.infoTitle) return false
        if (isInActive != other.isInActive) return false
        if (isAd != other.isAd) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (rating != other.rating) return false
        if (rightBottomFeatureImage != other.rightBottomFeatureImage) return false
        if (borderColor != other.borderColor) return false
        if (leftImage != other.leftImage) return false
        if (bottomButton != other.bottomButton) return false
        if (topRightIcon != other.topRightIcon) return false
        if (headerSeparator != other.headerSeparator) return false
        if (id != other.id) return false
        if (subtitleTagData != other.subtitleTagData) return false
        if (snippetResponseData != other.snippetResponseData) return false
        if (rankValue != other.rankValue) return false
        if (headerContainerData != other.headerContainerData) return false

        return true
    }

    // Folds each property's hash with the usual 31 multiplier, giving 0 for a null. For example,
    // with verticalSubtitles null and a labelsArray hash of 5, the result after two steps is 31 *
    // 0 + 5 = 5. ratingSize is non-null, so its hash is taken directly. Any property added to
    // equals has to be added here too, or equal cards could hash differently.
    override fun hashCode(): Int {
        var result = verticalSubtitles?.hashCode() ?: 0
        result = 31 * result + (labelsArray?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftImage?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (snippets?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + ratingSize.hashCode()
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (infoTitle?.hashCode() ?: 0)
        result = 31 * result + (isInActive?.hashCode() ?: 0)
        result = 31 * result + (isAd?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (rightBottomFeatureImage?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (topRightIcon?.hashCode() ?: 0)
        result = 31 * result + (headerSeparator?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (subtitleTagData?.hashCode() ?: 0)
        result = 31 * result + (snippetResponseData?.hashCode() ?: 0)
        result = 31 * result + (rankValue?.hashCode() ?: 0)
        result = 31 * result + (headerContainerData?.hashCode() ?: 0)
        return result
    }

    /** The rows of the card's inner snippet, as the list converts them. */
    fun setNestedList(items: List<RecyclerItemData>?) {
        // filterIsInstance keeps only items that implement UniversalRvData and drops the rest. A
        // null argument sets snippets to null, and an empty list gives an empty list.
        snippets = items?.filterIsInstance<UniversalRvData>()
    }

    companion object Factory {

        // The list builds the card through from; it is create under the list's name.
        fun from(networkData: V2RestaurantCardType10Data): ZV2RestaurantCardType10Data = create(networkData)

        /**
         * Only the fields named here are copied. title, subtitle, rating, infoTitle,
         * rightBottomFeatureImage, borderColor, layoutConfigData and snippets stay null, and
         * ratingSize keeps its DEFAULT value. The network image becomes imageData,
         * rightToggleButton comes from getTopRightToggleButton, and rightIcon is converted with
         * ZIconData.create rather than copied.
         */
        fun create(networkData: V2RestaurantCardType10Data): ZV2RestaurantCardType10Data {
            return ZV2RestaurantCardType10Data(
                verticalSubtitles = networkData.verticalSubtitles,
                labelsArray = networkData.labelsArray,
                topContainer = networkData.topContainer,
                leftImage = networkData.leftImage,
                ratingSnippetItemData = networkData.ratingSnippetItemData,
                border = networkData.border,
                bottomButton = networkData.bottomButton,
                cornerRadius = networkData.cornerRadius,
                snippetResponseData = networkData.snippetResponseData,
                id = networkData.id,
                subtitleTagData = networkData.subtitleTagData,
                bgColor = networkData.bgColor,
                bottomLeftImage = networkData.bottomLeftImage,
                bottomContainer = networkData.bottomContainer,
                rankValue = networkData.rankValue,
                isAd = networkData.isAd,
                rightToggleButton = networkData.getTopRightToggleButton(),
                imageData = networkData.image,
                isInActive = networkData.isInActive,
                clickAction= networkData.clickAction,
                topRightIcon = networkData.topRightIcon,
                headerSeparator = networkData.headerSeparator,
                rightIcon = ZIconData.create(networkData.rightIcon),
                headerContainerData = networkData.headerContainerData
            ).apply {
                // Runs inside apply on the freshly built card, so the card that create returns has
                // already been passed through this call with the same network object.
                extractAndSaveBaseTrackingData(networkData)
            }
        }

    }
}
