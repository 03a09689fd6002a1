/*
 * Holds the display-ready form of an order-history status block: a bottom title, an image, a right
 * button, a rating snippet and two colours. The companion's fromOrderHistoryContainer turns an
 * OrderHistorySnippetStatusContainer into this type. equals and hashCode use all six fields, so
 * two instances built from the same source compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

class ZOrderHistorySnippetStatusContainer(
    val bottomTitle: ZTextData? = null,
    val imageData: ImageDataConfig? = null,
    val rightButton: ButtonData? = null,
    val ratingSnippetData: RatingSnippetItemData? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null
) : Serializable {
    /**
     * Compares all six fields in the same order that hashCode mixes them. A null field equals only
     * a null field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZOrderHistorySnippetStatusContainer) return false

        if (bottomTitle != other.bottomTitle) return false
        if (imageData != other.imageData) return false
        if (rightButton != other.rightButton) return false
        if (ratingSnippetData != other.ratingSnippetData) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, with a null
     * field counting as 0 and Int overflow wrapping. Example: if only bottomTitle is set, with
     * hash h, the result is h times 31^5, that is h * 28629151.
     */
    override fun hashCode(): Int {
        var result = bottomTitle?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZOrderHistorySnippetStatusContainer(bottomTitle=$bottomTitle, imageData=$imageData, rightButton=$rightButton, ratingSnippetData=$ratingSnippetData, bgColor=$bgColor, borderColor=$borderColor)"
    }


    companion object {
        fun fromOrderHistoryContainer(container: OrderHistorySnippetStatusContainer?): ZOrderHistorySnippetStatusContainer? {
            // A null source gives a null result, not an empty container.
            container ?: return null

            // Only the title and image are rebuilt. The title goes through ZTextData.create with
            // type 23 and the image through create. The other fields are assigned as they
            // are.
            return ZOrderHistorySnippetStatusContainer(
                bottomTitle = ZTextData.create(23, container.title),
                imageData = ImageDataConfig.create(container.imageData),
                rightButton = container.rightButton,
                ratingSnippetData = container.ratingSnippetData,
                bgColor = container.bgColor,
                borderColor = container.borderColor
            )
        }
    }
}
