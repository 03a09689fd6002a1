/*
 * Holds the data for one image-and-text snippet: title, subtitle, main and left images, tag, click
 * actions, and layout settings such as corners, spacing, span, background and border. Gson fills
 * the annotated fields from their JSON keys, while the unannotated vars are left for code to
 * assign after parsing. The class plugs into list rendering through the many interfaces it
 * implements. Its equals and hashCode work over all eighteen constructor values, so two instances
 * built from the same values compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor.
 * shouldHideShadow starts as false, imageWithRoundedCorners as true, and every other parameter as
 * null. extraHorizontalSpacing is private and can only be read from outside through
 * getExtraHorizontalSpacing.
 */
class ImageTextSnippetDataType13(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("should_hide_shadow") val shouldHideShadow: Boolean? = false,
    var imageWithRoundedCorners: Boolean? = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius_data") var cornerRadiusData: CornerRadiusData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    var bgImage: ImageData? = null,
    private var extraHorizontalSpacing: Int? = null
) : InteractiveBaseSnippetData(),
    CountProvider, RecyclerItemData, RvHelperMarker, SpacingProvider, SpanSizeProvider,
    RvInteractiveItem, BackgroundColorable, BorderHolder, ContentHolder, Identifiable {

    // Declared in the body rather than the constructor, so it takes no part in equals, hashCode or
    // toString. The same holds for topRightIcon, topRadius and bottomRadius, so two instances that
    // differ only in these still compare equal.
    @Expose
    @SerializedName("should_hide_gradient")
    var shouldHideGradient: Boolean? = null

    @Expose
    @SerializedName("top_right_icon")
    var topRightIcon: IconData? = null

    // Overrides a property from the implemented interfaces with no JSON key, so it stays null
    // until code sets it; bottomRadius below works the same way.
    override var topRadius: Float? = null

    override var bottomRadius: Float? = null

    // Checks identity first, then requires the other object to be this class or a subclass. It
    // then compares the eighteen constructor values one by one with ==, which counts two nulls as
    // equal and otherwise calls each value's own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType13) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (imageData != other.imageData) return false
        if (tag != other.tag) return false
        if (leftImage != other.leftImage) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (cornerRadius != other.cornerRadius) return false
        if (shouldHideShadow != other.shouldHideShadow) return false
        if (imageWithRoundedCorners != other.imageWithRoundedCorners) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadiusData != other.cornerRadiusData) return false
        if (id != other.id) return false
        if (border != other.border) return false
        if (bgImage != other.bgImage) return false
        // Reaching the return below means every earlier check passed, so all eighteen values
        // matched.
        if (extraHorizontalSpacing != other.extraHorizontalSpacing) return false

        return true
    }

    // Folds the same eighteen values as equals, in the same order, so equal instances give equal
    // hashes. A null value adds 0. For example, with only subtitle set, result is 0 after title,
    // then 31*0 + subtitle's hash, then multiplied by 31 for each later null value. Larger totals
    // wrap around on Int overflow without error.
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (shouldHideShadow?.hashCode() ?: 0)
        result = 31 * result + (imageWithRoundedCorners?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadiusData?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (extraHorizontalSpacing?.hashCode() ?: 0)
        return result
    }

    // Returns null when no value was passed to the constructor.
    fun getExtraHorizontalSpacing(): Int? {
        return extraHorizontalSpacing;
    }

    // Prints the eighteen constructor values and leaves out the body properties, matching what
    // equals and hashCode cover.
    override fun toString(): String {
        return "ImageTextSnippetDataType13(title=$title, subtitle=$subtitle, imageData=$imageData, tag=$tag, leftImage=$leftImage, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, cornerRadius=$cornerRadius, shouldHideShadow=$shouldHideShadow, imagewithRoundedCorners=${imageWithRoundedCorners}, spacingConfiguration=$spacingConfiguration, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, cornerRadiusData=$cornerRadiusData, id=$id, border=$border, bgImage=$bgImage, extraHorizontalSpacing=$extraHorizontalSpacing)"
    }
}
