/*
 * Holds the display form of an order-history title block: a title, subtitle, image, background
 * image, border, tag and click action. The companion's fromOrderHistoryContainer builds it from an
 * OrderHistorySnippetTitleContainer, rebuilding the texts and the tag and taking the rest as they
 * are. equals, hashCode and toString cover all seven fields.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

class ZOrderHistorySnippetTitleContainer(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val imageData: ImageData? = null,
    val bgImageData: ImageData? = null,
    val borderData: Border? = null,
    val tagData: TagData? = null,
    val clickAction: ActionItemData? = null
) : Serializable {
    /**
     * Compares all seven fields in the order hashCode uses them. A field that is null on one side
     * and set on the other makes the two unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZOrderHistorySnippetTitleContainer) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (bgImageData != other.bgImageData) return false
        if (borderData != other.borderData) return false
        if (tagData != other.tagData) return false
        if (clickAction != other.clickAction) return false

        return true
    }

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
        return "ZOrderHistorySnippetTitleContainer(titleData=$titleData, subtitleData=$subtitleData, imageData=$imageData, bgImageData=$bgImageData, borderData=$borderData, tagData=$tagData, clickAction=$clickAction)"
    }



    companion object {

        fun fromOrderHistoryContainer(container: OrderHistorySnippetTitleContainer?): ZOrderHistorySnippetTitleContainer? {
            // A null source gives null, so callers must handle a missing title block.
            container ?: return null

            // The title and subtitle go through ZTextData.create with 13 and 34 as passed, and the
            // tag goes through TagData.copyDefaults with textSize 1. The image, background image,
            // border and click action are assigned as they are.
            return ZOrderHistorySnippetTitleContainer(
                titleData = ZTextData.create(13, container.titleData),
                subtitleData = ZTextData.create(34, container.subtitleData),
                imageData = container.imageData,
                bgImageData = container.bgImageData,
                borderData = container.borderData,
                tagData = TagData.copyDefaults(
                    container.tagData,
                    textSize = 1
                ),
                clickAction = container.clickAction
            )
        }


    }



}
