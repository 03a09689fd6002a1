/*
 * Holds the data for one image-and-text snippet in a recycler list: a title, subtitle, images,
 * tags, buttons, a toggle button, border and background styling, and click actions. The
 * Gson-annotated constructor fields are filled from JSON, and the rest are set from code. The
 * class acts as a value type: equals, hashCode and toString all cover the same 23 constructor
 * fields, so list diffing and payload comparisons can treat two instances with the same content as
 * the same item. The nested ImageContainer groups a list of images with its width and height, and
 * getImages reads from that container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.ToggleButtonInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.RescardDataProvider

import java.io.Serializable
import java.util.Arrays

class V3ImageTextSnippetDataType81(
        @Expose @SerializedName("id") override val id: String?,
        @Expose @SerializedName("image") val imageData: ImageData? = null,
        @Expose @SerializedName("image_container") val imageContainer: ImageContainer? = null,
        @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
        @Expose @SerializedName("tag") val tagData: TagData? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
        @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
        @Expose @SerializedName("border_width") var borderWidth: Float? = null,
        @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
        @Expose @SerializedName("snippet_bg_color") var snippetBgColor: ColorData? = null,
        @Expose @SerializedName("subtitle1") val subtitleData: TextData? = null,
        @Expose @SerializedName("bottom_button") val bottomButtonData: ButtonData? = null,
        @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
        @Expose @SerializedName("right_button") var rightButtonData: ButtonData? = null,
        @Expose @SerializedName("right_tag") val rightTag: TagData? = null,
        @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData? = null,
        @Expose @SerializedName("gradient") override var gradientColorData: GradientColorData? = null,
        override var bgColor: ColorData? = null,
        var cornerRadiusArray: FloatArray? = null,
        var layoutConfigData: LayoutConfigData? = null,
        var shouldNotApplyContainerMargin: Boolean? = null,
        override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), Identifiable, RvHelperMarker,
        RecyclerItemData, BackgroundColorable,
        ResCardInteraction, ResCardSnippetData,
        DataProvider, ToggleButtonInteraction, RescardDataProvider {
    // Position is left out of equals, hashCode and toString, so the same content at two different
    // list positions still compares equal.
    override var position: Int = 0

    // The id argument is ignored, and the single right toggle button is returned for any id,
    // including null.
    override fun getToggleButtonData(id: String?): ToggleButtonData? {
        return rightToggleButton
    }

    // This compares every constructor field except position. Nullable fields are equal when both
    // are null, and an instance of another class is never equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is V3ImageTextSnippetDataType81) return false

        if (id != other.id) return false
        if (imageData != other.imageData) return false
        if (imageContainer != other.imageContainer) return false
        if (leftImageData != other.leftImageData) return false
        if (tagData != other.tagData) return false
        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false
        if (cornerRadius != other.cornerRadius) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (subtitleData != other.subtitleData) return false
        if (bottomButtonData != other.bottomButtonData) return false
        if (rightImageData != other.rightImageData) return false
        if (rightButtonData != other.rightButtonData) return false
        if (rightTag != other.rightTag) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (gradientColorData != other.gradientColorData) return false
        if (bgColor != other.bgColor) return false
        // FloatArray has identity equality, so Arrays.equals compares the contents instead. For
        // example, two separate arrays holding [8f, 8f, 0f, 0f] match, and two null arrays also
        // match.
        if (!Arrays.equals(cornerRadiusArray, other.cornerRadiusArray)) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (shouldNotApplyContainerMargin != other.shouldNotApplyContainerMargin) return false
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    // This folds each field into the running value as 31 * result + fieldHash, in the same order
    // and over the same fields as equals, so equal objects get equal hashes. A null field adds 0,
    // so an instance whose fields are all null hashes to 0.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (imageContainer?.hashCode() ?: 0)
        result = 31 * result + (leftImageData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (borderWidth?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bottomButtonData?.hashCode() ?: 0)
        result = 31 * result + (rightImageData?.hashCode() ?: 0)
        result = 31 * result + (rightButtonData?.hashCode() ?: 0)
        result = 31 * result + (rightTag?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        // contentHashCode matches the content comparison in equals. Using the array's identity
        // hash here would give different hashes to two equal instances.
        result = 31 * result + (cornerRadiusArray?.contentHashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (shouldNotApplyContainerMargin?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    // The array is printed with contentToString so that its values show. Some labels differ from
    // the property names, such as snippetBGColor and rightButton.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType81(id=$id, imageData=$imageData, imageContainer=$imageContainer, leftImageData=$leftImageData, tagData=$tagData, titleData=$titleData, clickAction=$clickAction, borderColor=$borderColor, borderWidth=$borderWidth, cornerRadius=$cornerRadius, snippetBGColor=$snippetBgColor, subtitleData=$subtitleData, bottomButtonData=$bottomButtonData, rightImageData=$rightImageData, rightButton=$rightButtonData, rightTag=$rightTag, rightToggleButton=$rightToggleButton, gradientColorData=$gradientColorData, bgColor=$bgColor, cornerRadiusArray=${cornerRadiusArray?.contentToString()}, layoutConfigData=$layoutConfigData, shouldNotApplyContainerMargin=$shouldNotApplyContainerMargin, secondaryClickActions=$secondaryClickActions)"
    }

    // This holds the images shown in the image container, with optional width and height values
    // taken from JSON. It implements Serializable, so its contents must stay serializable too.
    // equals and hashCode compare all three fields by value, and a null field matches only another
    // null.
    class ImageContainer(
            @Expose @SerializedName("images") val images: List<ImageData>? = null,
            @Expose @SerializedName("container_width") val containerWidth: Int? = null,
            @Expose @SerializedName("container_height") val containerHeight: Int? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageContainer) return false
            if (images != other.images) return false
            if (containerWidth != other.containerWidth) return false
            if (containerHeight != other.containerHeight) return false
            return true
        }

        /**
         * This uses the same 31-multiplier fold as the outer class, and a null field adds 0.
         */
        override fun hashCode(): Int {
            var result = images?.hashCode() ?: 0
            result = 31 * result + (containerWidth?.hashCode() ?: 0)
            result = 31 * result + (containerHeight?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ImageContainer(images=$images, width=$containerWidth, height=$containerHeight)"
        }
    }

    // This returns null when the image container is absent or has no image list.
    override fun getImages(): List<ImageData>? {
        return imageContainer?.images
    }
}
