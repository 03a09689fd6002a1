/*
 * Holds the content of one image-and-text snippet: an image, tags, a rating, a title with up to
 * four subtitle lines, a bottom separator and button, a stepper with its own text, click actions,
 * layout settings and a count kept in quantity. Every field is set through the constructor and
 * defaults to null, or 0 for quantity. Only cornerRadius, spanLayoutConfig, quantity and bgColor
 * can change after construction. Equality, hashing and the string form are written out by hand
 * over the fields, so two instances with the same field values compare as equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

class ZV3ImageTextSnippetDataType51(
    override val id: String? = null,
    val imageData: ImageData? = null,
    val bottomLeftImage: ImageData? = null,
    val ratingData: RatingSnippetItemData? = null,
    val topRightTag: TagData? = null,
    val bottomLeftTag: TagData? = null,
    val titleData: TextData2? = null,
    val subtitleData: TextData2? = null,
    val subtitleImageData: ImageDataConfig? = null,
    val subtitle2Data: TextData2? = null,
    val subtitle2ImageData: ImageDataConfig? = null,
    val subtitle3Data: TextData2? = null,
    val subtitle4Data: TextData? = null,
    val bottomSeparator: SnippetConfigSeparator? = null,
    val bottomButton: ButtonData? = null,
    val stepper: StepperData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData?>? = null,
    var cornerRadius: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val metadata: Any? = null,
    var quantity: Int = 0,
    val topRightImageData: ImageDataConfig? = null,
    val stepperTextData: TextData2? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
) : InteractiveBaseSnippetData(), RecyclerItemData, BackgroundColorProvider, RvHelperMarker, SpanSizeProvider,
    Identifiable {

    /**
     * Compares every constructor property one by one, bgColor included, and returns false at the
     * first mismatch. Nested values such as ImageData or the secondaryClickActions list are
     * compared with their own equals, so the result depends on those types. The vars take part
     * too, so changing quantity from 1 to 2 makes an instance unequal to one it matched before.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZV3ImageTextSnippetDataType51) return false
        if (id != other.id) return false
        if (imageData != other.imageData) return false
        if (bottomLeftImage != other.bottomLeftImage) return false
        if (ratingData != other.ratingData) return false
        if (topRightTag != other.topRightTag) return false
        if (bottomLeftTag != other.bottomLeftTag) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitleImageData != other.subtitleImageData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle2ImageData != other.subtitle2ImageData) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (bottomButton != other.bottomButton) return false
        if (stepper != other.stepper) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (cornerRadius != other.cornerRadius) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (metadata != other.metadata) return false
        if (quantity != other.quantity) return false
        if (topRightImageData != other.topRightImageData) return false
        if (stepperTextData != other.stepperTextData) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    /**
     * Folds each field's hash into result with the multiply-by-31 step, using 0 for nulls and
     * quantity as its own value; Int overflow wraps silently. bgColor is not folded in, yet equal
     * objects still get equal hashes because equals checks every field used here. Example: with
     * every field null and quantity 2, result stays 0 until quantity adds 2, then two more steps
     * give 2 × 31 × 31 = 1922.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftImage?.hashCode() ?: 0)
        result = 31 * result + (ratingData?.hashCode() ?: 0)
        result = 31 * result + (topRightTag?.hashCode() ?: 0)
        result = 31 * result + (bottomLeftTag?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleImageData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle2ImageData?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (stepper?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + (topRightImageData?.hashCode() ?: 0)
        result = 31 * result + (stepperTextData?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fields in declaration order but leaves out bgColor, so two strings can match for
     * instances that equals tells apart.
     */
    override fun toString(): String {
        return "ZV3ImageTextSnippetDataType51(id=$id, imageData=$imageData, bottomLeftImage=$bottomLeftImage, ratingData=$ratingData, topRightTag=$topRightTag, bottomLeftTag=$bottomLeftTag, titleData=$titleData, subtitleData=$subtitleData, subtitleImageData=$subtitleImageData, subtitle2Data=$subtitle2Data, subtitle2ImageData=$subtitle2ImageData, subtitle3Data=$subtitle3Data, subtitle4Data=$subtitle4Data, bottomSeparator=$bottomSeparator, bottomButton=$bottomButton, stepper=$stepper, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, cornerRadius=$cornerRadius, spanLayoutConfig=$spanLayoutConfig, metadata=$metadata, quantity=$quantity, topRightImageData=$topRightImageData, stepperTextData=$stepperTextData)"
    }

    companion object
}
