/*
 * Holds the data for one image-and-text snippet, read from JSON through Gson keys such as "title",
 * "bg_color" and "right_button", plus properties that only code sets. Views read it through plain
 * getters, and the only two setters change progressLottieCheck and bgColor in place. equals,
 * hashCode and toString all walk the same 18 constructor properties in the same order. Because of
 * that, any set call changes the instance's equality and hash.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

class V3ImageTextSnippetDataType27(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    private val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    private val snippetBg: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    private var borderColor: ColorData? = null,
    @Expose
    @SerializedName("bg_corner_radius")
    private var cornerRadius: Float? = null,
    @Expose
    @SerializedName("bg_corner_type")
    private var cornerType: CornerType = CornerType.NONE,
    @Expose
    @SerializedName("show_right_icon")
    private val showRightIcon: Boolean? = true,
    @Expose
    @SerializedName("right_button_progress_lottie")
    private var rightButtonProgressLottie: ImageData? = null,
    @Expose
    @SerializedName("right_button")
    private var rightButton: ButtonData? = null,
    @Expose
    @SerializedName("right_icon")
    private val iconData: IconData? = null,
    @Expose
    @SerializedName("stroke_width")
    private var strokeWidth: Float? = null,
    private var rightTitle: TextData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    private var bgColor: ColorData? = null,
    private var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    private var progressLottieCheck: Boolean? = false
) : BaseSnippetData(), SpanSizeProvider, ContentHolder, TitleProvider, RecyclerItemData {

    // The private properties are exposed only through these getters, which return the stored value
    // itself with no fallback applied for null.
    fun getCornerRadius(): Float? { return cornerRadius }
    fun getCornerType(): CornerType { return cornerType }
    fun getLayoutConfigData(): LayoutConfigData { return layoutConfigData }
    fun getProgressLottieCheck(): Boolean? { return progressLottieCheck }
    fun getRightButtonProgressLottie(): ImageData? { return rightButtonProgressLottie }
    fun getRightTitle(): TextData? { return rightTitle }
    fun getShowRightIcon(): Boolean? { return showRightIcon }
    fun getSnippetBg(): ColorData? { return snippetBg }
    fun getRightButton(): ButtonData? { return rightButton }

    fun getBgColor(): ColorData? { return bgColor }
    fun getBorderColor(): ColorData? { return borderColor }
    fun getClickAction(): ActionItemData? { return clickAction }
    fun getIconData(): IconData? { return iconData }
    fun getStrokeWidth(): Float? { return strokeWidth }
    // progressLottieCheck is part of equals and hashCode, so an instance kept in a hash-based set
    // or map must be taken out before this call and put back after it.
    fun setProgressLottieCheck(checked: Boolean?) { progressLottieCheck = checked }

    // Checks identity first and then uses an is-check, so an instance of a subclass can also
    // compare equal. After that, each of the 18 properties is compared with Kotlin ==, where two
    // nulls count as equal, and the first mismatch returns false.
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is V3ImageTextSnippetDataType27) return false
        if (titleData != o.titleData) return false
        if (subtitleData != o.subtitleData) return false
        if (imageData != o.imageData) return false
        if (clickAction != o.clickAction) return false
        if (snippetBg != o.snippetBg) return false
        if (borderColor != o.borderColor) return false
        if (cornerRadius != o.cornerRadius) return false
        if (cornerType != o.cornerType) return false
        if (showRightIcon != o.showRightIcon) return false
        if (rightButtonProgressLottie != o.rightButtonProgressLottie) return false
        if (rightButton != o.rightButton) return false
        if (iconData != o.iconData) return false
        if (strokeWidth != o.strokeWidth) return false
        if (rightTitle != o.rightTitle) return false
        if (spanLayoutConfig != o.spanLayoutConfig) return false
        if (bgColor != o.bgColor) return false
        if (layoutConfigData != o.layoutConfigData) return false
        if (progressLottieCheck != o.progressLottieCheck) return false
        return true
    }

    // Folds each property's hash into result with multiplier 31, counting null as 0, in the same
    // order that equals uses. For example, a titleData hash of 1 and a null subtitleData give 31 *
    // 1 + 0 = 31 after two steps, and Int overflow simply wraps around.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (snippetBg?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        // cornerType is non-null, so its hash is taken directly without the null fallback, and
        // layoutConfigData is handled the same way further down.
        result = 31 * result + cornerType.hashCode()
        result = 31 * result + (showRightIcon?.hashCode() ?: 0)
        result = 31 * result + (rightButtonProgressLottie?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (strokeWidth?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + (progressLottieCheck?.hashCode() ?: 0)
        return result
    }

    // bgColor is separate from snippetBg, which is the property filled from the "bg_color" key.
    // Like setProgressLottieCheck, this setter changes equals and hashCode.
    fun setBgColor(data: ColorData?) { bgColor = data }

    // Lists the same 18 properties in the same order as equals and hashCode, so a property added
    // to one of the three belongs in all three.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType27(titleData=$titleData, subtitleData=$subtitleData, imageData=$imageData" +
            ", clickAction=$clickAction, snippetBg=$snippetBg, borderColor=$borderColor, cornerRadius=$cornerRadius" +
            ", cornerType=$cornerType, showRightIcon=$showRightIcon, rightButtonProgressLottie=$rightButtonProgressLottie, rightButton=" +
            "$rightButton, iconData=$iconData, strokeWidth=$strokeWidth, rightTitle=$rightTitle, spanLayoutConfig=$spanLayoutConfig" +
            ", bgColor=$bgColor, layoutConfigData=$layoutConfigData, progressLottieCheck=$progressLottieCheck)"
    }
}
