/*
 * Holds seven optional display values for one entry of OrderHistorySnippetInfoContainer's
 * text_containers list: title, subtitle, image, background image, border, tag and click action,
 * each tied to the JSON key in its annotation. Its equals decides, element by element, whether two
 * such lists match. ZOrderHistorySnippetInfoContainer.convert turns each entry into a
 * ZOrderHistorySnippetTitleContainer and drops any it maps to null. Because the class is
 * Serializable, writing an instance also requires each non-null property's type to be
 * serializable.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class OrderHistorySnippetTitleContainer(

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData? = null,

    @SerializedName("border")
    @Expose
    val borderData: Border? = null,

    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

) : Serializable {

    /**
     * Compares the seven properties in declaration order with ==, so two null values count as
     * equal; keep this list in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistorySnippetTitleContainer) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (bgImageData != other.bgImageData) return false
        if (borderData != other.borderData) return false
        if (tagData != other.tagData) return false
        if (clickAction != other.clickAction) return false
        return true
    }

    /**
     * Uses the same 31-based fold as the other containers, with 0 for each null. For example, with
     * only titleData set, to hash h, the result is h times 31 to the sixth power.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (bgImageData?.hashCode() ?: 0)
        result = 31 * result + (borderData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderHistorySnippetTitleContainer(titleData=$titleData, subtitleData=$subtitleData, " +
                "imageData=$imageData, bgImageData=$bgImageData, borderData=$borderData, tagData=$tagData, clickAction=$clickAction)"
    }

}
