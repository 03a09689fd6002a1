/*
 * Holds a snippet's click action, background and border colors, logo, title, subtitle, tag,
 * multiline tag and image, each filled by Gson from its serialized key. All properties except
 * titleData and subtitleData are private, so code outside the class can read only those two
 * overrides. The rest are reached only through equals, hashCode and toString. Equality, hashing
 * and the debug string all cover the nine properties. Because the class is Serializable, writing
 * an instance with Java serialization also needs each non-null property value to be serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.molecules.TextImageTagData

import java.io.Serializable

class V2ImageTextSnippetDataType25(

    @Expose
    @SerializedName("click_action")
    private val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("bg_color")
    private val bgColor : ColorData? = null,

    @Expose
    @SerializedName("border_color")
    private val borderColor : ColorData? = null,

    @Expose
    @SerializedName("logo")
    private val logo : ImageData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

        @Expose
        @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("tag")
    private val tagData : TagData? = null,

    @Expose
    @SerializedName("multiline_tag")
    private val imageTag : TextImageTagData? = null,

    @Expose
    @SerializedName("image")
    private val imageData : ImageData? = null

) : BaseSnippetData(), BackgroundStyled, Serializable, RecyclerItemData {

    /**
     * Two instances are equal when all nine properties are equal by ==, where two nulls match;
     * state inherited from BaseSnippetData is not compared.
     */
    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other == null || other !is V2ImageTextSnippetDataType25) return false

        if (clickAction != other.clickAction) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (logo != other.logo) return false
        if (subtitleData != other.subtitleData) return false
        if (titleData != other.titleData) return false
        if (tagData != other.tagData) return false
        if (imageTag != other.imageTag) return false
        // The image under "image" is compared apart from the logo, so swapping logo and image
        // makes two instances unequal.
        if (imageData != other.imageData) return false
        return true
    }

    /**
     * Folds the nine properties in the same order that equals checks, with null as 0. For example,
     * only titleData set with hash 1 gives 1, then three more multiplications by 31 for tag,
     * multiline tag and image give 29791.
     */
    override fun hashCode() : Int {
        var result = clickAction?.hashCode() ?: 0
        result = result * 31 + (bgColor?.hashCode() ?: 0)
        result = result * 31 + (borderColor?.hashCode() ?: 0)
        result = result * 31 + (logo?.hashCode() ?: 0)
        result = result * 31 + (subtitleData?.hashCode() ?: 0)
        result = result * 31 + (titleData?.hashCode() ?: 0)
        result = result * 31 + (tagData?.hashCode() ?: 0)
        result = result * 31 + (imageTag?.hashCode() ?: 0)
        result = result * 31 + (imageData?.hashCode() ?: 0)
        return result
    }

    override fun toString() : String {
        // The click action is printed under the label "actionItemData", not under its property
        // name, so logs show it by that label.
        return "V2ImageTextSnippetDataType25(" +
               "actionItemData=$clickAction, " +
               "bgColor=$bgColor, " +
               "borderColor=$borderColor, " +
               "logo=$logo, " +
               "subtitleData=$subtitleData, " +
               "titleData=$titleData, " +
               "tagData=$tagData, " +
               "imageTag=$imageTag, " +
               "imageData=$imageData" +
               ")"
    }

}
