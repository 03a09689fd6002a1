/*
 * Holds six optional display values: a title, an image, a right button, rating data, and
 * background and border colors, each tied to the JSON key in its annotation. Because the class is
 * Serializable, writing an instance also requires each non-null property's type to be
 * serializable. equals and hashCode cover the same six properties, so a new property must be added
 * to both.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

import java.io.Serializable

class OrderHistorySnippetStatusContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("rating")
    @Expose
    val ratingSnippetData: RatingSnippetItemData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistorySnippetStatusContainer) return false
        if (title != other.title) return false
        if (imageData != other.imageData) return false
        if (rightButton != other.rightButton) return false
        if (ratingSnippetData != other.ratingSnippetData) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        return true
    }

    /**
     * Starts from title's hash, or 0 if null, then multiplies by 31 before adding each later
     * property's hash; all-null gives 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippetData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints title under the label bottomTitle.
     */
    override fun toString(): String {
        return "OrderHistorySnippetStatusContainer" +
                "(bottomTitle=$title, imageData=$imageData, " +
                "rightButton=$rightButton, ratingSnippetData=$ratingSnippetData, bgColor=$bgColor, borderColor=$borderColor)"
    }

}
