/*
 * Holds the parsed content of an image-and-text snippet that adds a button, a left image, top-left
 * images, vertical subtitles, an image container and a quantity to the usual title and subtitles.
 * The first twelve constructor values are filled from the JSON keys in their @SerializedName,
 * while the rest carry no Gson annotations and are supplied from code. It reports its id and
 * background through the Identifiable and BackgroundColorProvider interfaces. Its hand-written
 * equals, hashCode and toString cover every constructor value but leave out the mutable bgColor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider

/**
 * button is a var, so it can be swapped after parsing, and because equals and hashCode read it,
 * swapping it changes equality and hash. quantity defaults to 0 and, being a non-null Int, needs
 * no null check anywhere it is compared or hashed.
 */
class V4ImageTextSnippetDataType18(
    @Expose
    @SerializedName("id")
    private val itemId: String? = null,
    @Expose
    @SerializedName("top_left_images")
    val topLeftImages: List<ImageData>? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("rating_snippet")
    val ratingSnippet: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("button")
    var button: ButtonData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("vertical_subtitles")
    override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @Expose
    @SerializedName("snippet_bg_color")
    val snippetBgColor: ColorData? = null,
    @Expose
    @SerializedName("image_container")
    val imageContainer: ImageContainerData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val maxTextContainerHeight: Int? = null,
    val imageContainerWidth: Int? = null,
    val defaultButton: ButtonData? = null,
    val editButton: ButtonData? = null,
    private val metadata: Any? = null,
    val quantity: Int = 0,
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    VerticalSubtitlesProvider,
    Identifiable,
    BackgroundColorProvider {


    // Compares all nineteen constructor values, metadata by its own equals, but not bgColor, so
    // two snippets that differ only in a later-assigned background still compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V4ImageTextSnippetDataType18) return false
        if (itemId != other.itemId) return false
        if (topLeftImages != other.topLeftImages) return false
        if (title != other.title) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (ratingSnippet != other.ratingSnippet) return false
        if (button != other.button) return false
        if (leftImage != other.leftImage) return false
        if (verticalSubtitles != other.verticalSubtitles) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (imageContainer != other.imageContainer) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (maxTextContainerHeight != other.maxTextContainerHeight) return false
        if (imageContainerWidth != other.imageContainerWidth) return false
        if (defaultButton != other.defaultButton) return false
        if (editButton != other.editButton) return false
        if (metadata != other.metadata) return false
        if (quantity != other.quantity) return false

        return true
    }

    // The background that BackgroundColorProvider reads: the snippet's own colour until one is set.
    override var bgColor: ColorData? = snippetBgColor

    // id is read-only and comes from the private itemId, which holds the "id" JSON key.
    override val id: String?
        get() = itemId

    // Combines fields in the same order as equals, multiplying by 31 each step and using 0 for
    // null. quantity is added directly, so with every other field null and quantity 2 the result
    // is 2.
    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + (topLeftImages?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippet?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitles?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (imageContainer?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (maxTextContainerHeight?.hashCode() ?: 0)
        result = 31 * result + (imageContainerWidth?.hashCode() ?: 0)
        result = 31 * result + (defaultButton?.hashCode() ?: 0)
        result = 31 * result + (editButton?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + quantity
        return result
    }

    // The labels id and snippetBGColor differ from the property names itemId and snippetBgColor,
    // and bgColor is not printed at all.
    override fun toString(): String {
        return "V4ImageTextSnippetDataType18(id=$itemId, topLeftImages=$topLeftImages, title=$title, subtitle1=$subtitle1, subtitle2=$subtitle2, ratingSnippet=$ratingSnippet, button=$button, leftImage=$leftImage, verticalSubtitles=$verticalSubtitles, snippetBGColor=$snippetBgColor, imageContainer=$imageContainer, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, maxTextContainerHeight=$maxTextContainerHeight, imageContainerWidth=$imageContainerWidth, defaultButton=$defaultButton, editButton=$editButton, metadata=$metadata, quantity=$quantity)"
    }

}
