/*
 * Models one snippet row as Gson-mapped nullable fields: texts, colors, click actions, a left
 * image container, a right icon, a border, margins, a gradient and corner settings. Most fields
 * are private and are read through plain getters, while cornerRadius and
 * shouldRemoveStateListAnimator can also be changed later through their setters. equals, hashCode
 * and toString are written by hand, so for this data class Kotlin generates only copy and the
 * componentN functions. equals and hashCode walk the same seventeen fields in the same order.
 * should_add_padding and should_round_corner default to true when the constructor is called
 * without them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

data class V2ImageTextSnippetType63Data(

    /* content */
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData? = null,

    /* background */
    @SerializedName("bg_color")
    @Expose
    private var snippetBgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null,

    /* left section */
    @SerializedName("left_container")
    @Expose
    private var leftContainer: LeftContainerData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    /* right section */
    @SerializedName("right_icon")
    @Expose
    private var rightIcon: IconData? = null,

    /* borders */
    @SerializedName("border_color")
    @Expose
    private var borderColor: ColorData? = null,

    @SerializedName("should_add_padding")
    @Expose
    private val shouldAddPadding: Boolean? = true,

    @SerializedName("should_round_corner")
    @Expose
    private val shouldRoundCorner: Boolean? = true,

    /* margins */
    @SerializedName("horizontal_margin")
    @Expose
    private val horizontalMargin: Float? = null,

    @SerializedName("vertical_margin")
    @Expose
    private val verticalMargin: Float? = null,

    @SerializedName("top_vertical_margin")
    @Expose
    private val topVerticalMargin: Float? = null,

    @SerializedName("gradient")
    @Expose
    private val gradientColorData: GradientColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    private var cornerRadius: Float? = null,

    private var shouldRemoveStateListAnimator: Boolean = true,

    private var layoutConfigData: LayoutConfigData? = LayoutConfigData(),

) : InteractiveBaseSnippetData(), RecyclerItemData, BackgroundStyled, RvHelperMarker {

    fun getVerticalMargin() = verticalMargin

    fun getHorizontalMargin() = horizontalMargin

    fun getLayoutConfigData() = layoutConfigData

    fun getLeftContainer() = leftContainer

    fun getCornerRadius() = cornerRadius

    // This is true when the constructor is called without this argument, but it is null when null
    // is passed explicitly, so readers must handle true, false and null.
    fun getShouldRoundCorner() = shouldRoundCorner

    fun getSnippetBgColor() = snippetBgColor

    fun getTopVerticalMargin() = topVerticalMargin

    // The method compares field by field and returns at the first mismatch. The reference check
    // comes first, so an instance equals itself without any field checks. Nested values such as
    // TextData use their own equals. Only the fields declared in this class take part, so any
    // state held by InteractiveBaseSnippetData does not affect the result.
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is V2ImageTextSnippetType63Data) {
            return false
        }
        if (titleData != other.titleData) {
            return false
        }
        if (subtitleData != other.subtitleData) {
            return false
        }
        if (snippetBgColor != other.snippetBgColor) {
            return false
        }
        if (clickAction != other.clickAction) {
            return false
        }
        if (leftContainer != other.leftContainer) {
            return false
        }
        if (secondaryClickActions != other.secondaryClickActions) {
            return false
        }
        if (rightIcon != other.rightIcon) {
            return false
        }
        if (borderColor != other.borderColor) {
            return false
        }
        if (shouldAddPadding != other.shouldAddPadding) {
            return false
        }
        if (shouldRoundCorner != other.shouldRoundCorner) {
            return false
        }
        if (horizontalMargin != other.horizontalMargin) {
            return false
        }
        if (verticalMargin != other.verticalMargin) {
            return false
        }
        if (topVerticalMargin != other.topVerticalMargin) {
            return false
        }
        if (gradientColorData != other.gradientColorData) {
            return false
        }
        if (cornerRadius != other.cornerRadius) {
            return false
        }
        // This flag and cornerRadius are mutable, so two items that are equal now can become
        // unequal after a setter call.
        if (shouldRemoveStateListAnimator != other.shouldRemoveStateListAnimator) {
            return false
        }
        if (layoutConfigData != other.layoutConfigData) {
            return false
        }
        return true
    }

    // The method folds the same seventeen fields as equals, in the same order, so equal objects
    // get equal hashes. A null field adds 0. Example: with every nullable field null and
    // shouldRemoveStateListAnimator true, the result stays 0 until the flag step gives 31*0+1231 =
    // 1231, and then a null layoutConfigData makes it 31*1231 = 38161. Any field added to equals
    // must also be added here.
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (leftContainer?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (shouldAddPadding?.hashCode() ?: 0)
        result = 31 * result + (shouldRoundCorner?.hashCode() ?: 0)
        result = 31 * result + (horizontalMargin?.hashCode() ?: 0)
        result = 31 * result + (verticalMargin?.hashCode() ?: 0)
        result = 31 * result + (topVerticalMargin?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + shouldRemoveStateListAnimator.hashCode()
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        return result
    }

    fun getBorderColor(): ColorData? = borderColor


    fun getGradientColorData(): GradientColorData? = gradientColorData

    fun getRightIconData(): IconData? = rightIcon


    // The declared type is Boolean?, but the backing field is non-null, so this never returns
    // null.
    fun getShouldRemoveStateListAnimator(): Boolean? = shouldRemoveStateListAnimator



    // This changes a value that equals and hashCode read. After the call, an instance already
    // stored in a hashed set or map may no longer be found there.
    fun setCornerRadius(cornerRadius: Float?) {
        this.cornerRadius = cornerRadius
    }

    // This also changes the hash code; see setCornerRadius.
    fun setShouldRemoveStateListAnimator(shouldRemoveStateListAnimator: Boolean) {
        this.shouldRemoveStateListAnimator = shouldRemoveStateListAnimator
    }

    // Some labels differ from the field names: verticalMargin prints as bottomVerticalMargin,
    // rightIcon as rightIconData, cornerRadius as radius and snippetBgColor as snippetbgColor.
    // Search logs by these labels.
    override fun toString(): String {
        return "V2ImageTextSnippetType63Data(titleData=$titleData, " +
            "subtitleData=$subtitleData, snippetbgColor=$snippetBgColor, " +
            "clickAction=$clickAction, leftContainer=$leftContainer, " +
            "secondaryClickActions=$secondaryClickActions, " +
            "rightIconData=$rightIcon, borderColor=$borderColor, " +
            "shouldAddPadding=$shouldAddPadding, " +
            "shouldRoundCorner=$shouldRoundCorner, " +
            "horizontalMargin=$horizontalMargin, " +
            "bottomVerticalMargin=$verticalMargin, " +
            "topVerticalMargin=$topVerticalMargin, " +
            "gradientColorData=$gradientColorData, " +
            "radius=$cornerRadius, " +
            "shouldRemoveStateListAnimator=$shouldRemoveStateListAnimator, " +
            "layoutConfigData=$layoutConfigData)"
    }
}
