/*
 * Holds the data for an image-and-text list item: a title, a background image, a button, a
 * right-side image, a background color and a corner radius, each read from JSON under its
 * serialized name, plus an overlap flag that has no serialized name. Because it is a plain class
 * and not a data class, value equality comes only from the hand-written equals and hashCode. Both
 * use the same seven fields, so equal objects always give equal hashes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

class V2ImageTextSnippetDataType41(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_image") override var imageData: ImageData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("right_image") var rightImage: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
    var shouldTextOverlapOnRightImage: Boolean? = null
) : BaseSnippetData(), RecyclerItemData, ContentHolder, TitleProvider, RvHelperMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The is check accepts subclasses too, so a subclass instance with the same seven values
        // compares equal.
        if (other !is V2ImageTextSnippetDataType41) return false

        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (button != other.button) return false
        if (rightImage != other.rightImage) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        // The flag is compared like the serialized fields, so two items differing only in overlap
        // mode are unequal.
        if (shouldTextOverlapOnRightImage != other.shouldTextOverlapOnRightImage) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 before the next multiply by 31. With every field null the result
        // is 0. With only titleData set to hash h, it ends as h times 31 to the sixth power, with
        // Int overflow wrapping.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (shouldTextOverlapOnRightImage?.hashCode() ?: 0)
        return result
    }

    /**
     * The text is split into two literals joined with a plus sign. Its output still lists all
     * seven fields in declaration order.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType41(titleData=$titleData, imageData=$imageData, button=$button, rightImage=" +
            "$rightImage, bgColor=$bgColor, cornerRadius=$cornerRadius, shouldTextOverlapOnRightImage=$shouldTextOverlapOnRightImage)"
    }
}
