/*
 * Models one restaurant card for a recycler list, built by Gson from JSON. It nests
 * BottomContainer for the image strip and BlockContainerData for the right-hand block. It supplies
 * the id, clickAction and secondaryClickActions members required by Identifiable and
 * ClickActionProvider. Equality, hashing and toString are hand-written over all sixteen declared
 * properties, so a difference anywhere in them makes two cards unequal, while inherited state is
 * ignored.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call; defaults such as slideOutBlocks = true then survive for keys the JSON lacks.
 */
class V2RestaurantCardDataType4(
    @SerializedName("image")
    @Expose
    var image: ImageData? = null,

    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null,

    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,

    @SerializedName("bottom_container")
    @Expose
    var bottomContainer: BottomContainer? = null,

    @SerializedName("right_block")
    @Expose
    val rightBlock: BlockContainerData? = null,

    @SerializedName("trailing_blocks")
    @Expose
    var trailingBlocks: List<ZTrailingBlockData>? = null,

    var slideOutBlocks: Boolean = true,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("highlight_image")
    @Expose
    val progressiveImageData: ProgressiveImageData? = null,

    var titleLayoutConfigData: LayoutConfigData? = null

) : InteractiveBaseSnippetData(), RecyclerItemData, Identifiable, ClickActionProvider {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass instance passes this `is` check and is then compared only on these sixteen
        // properties.
        if (other !is V2RestaurantCardDataType4) return false

        if (image != other.image) return false
        if (title != other.title) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (tagData != other.tagData) return false
        // Compares through BottomContainer.equals and BlockContainerData.equals, which reach down
        // to each BlockElementData, so a changed colour deep in the right block counts as a
        // difference.
        if (bottomContainer != other.bottomContainer) return false
        if (rightBlock != other.rightBlock) return false
        // The comparison is element by element and in order; a null list and an empty list are
        // unequal.
        if (trailingBlocks != other.trailingBlocks) return false
        // slideOutBlocks and titleLayoutConfigData carry no @SerializedName or @Expose, yet both
        // still count here, so values set in code distinguish otherwise identical cards.
        if (slideOutBlocks != other.slideOutBlocks) return false
        if (button != other.button) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (topImage != other.topImage) return false
        if (id != other.id) return false
        if (progressiveImageData != other.progressiveImageData) return false
        if (titleLayoutConfigData != other.titleLayoutConfigData) return false

        return true
    }

    override fun hashCode(): Int {
        // Several of these properties are vars, so reassigning one while the card is a key in a
        // hash-based collection leaves the card under a stale hash.
        var result = image?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (rightBlock?.hashCode() ?: 0)
        result = 31 * result + (trailingBlocks?.hashCode() ?: 0)
        // The Boolean hash is 1231 for true and 1237 for false, and each later step multiplies by
        // the odd 31, so flipping this flag alone always changes the final hash.
        result = 31 * result + slideOutBlocks.hashCode()
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (progressiveImageData?.hashCode() ?: 0)
        result = 31 * result + (titleLayoutConfigData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Nested objects print through their own toString, so cards with many trailing blocks
        // produce long strings.
        return "V2RestaurantCardDataType4(image=$image, title=$title, subtitle1=$subtitle1, subtitle2=$subtitle2, tagData=$tagData, bottomContainer=$bottomContainer, rightBlock=$rightBlock, trailingBlocks=$trailingBlocks, slideOutBlocks=$slideOutBlocks, button=$button, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, topImage=$topImage, id=$id, progressiveImageData=$progressiveImageData, titleLayoutConfigData=$titleLayoutConfigData)"
    }

}
