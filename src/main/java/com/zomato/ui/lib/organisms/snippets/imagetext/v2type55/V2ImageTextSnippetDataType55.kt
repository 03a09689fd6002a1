/*
 * Holds the parsed JSON payload for one type 55 image-text snippet. Gson fills the annotated
 * constructor properties from their serialized keys, and views read them back through plain
 * getters that return each field unchanged. The JSON keys title and subtitle1 are surfaced through
 * the inherited titleData and subtitleData properties. The click action and secondary click
 * actions override base members directly.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.ContainerStyleProvider
import java.io.Serializable

/**
 * The class is open so it can be extended, and getBottomButton is its only open getter. Because it
 * is Serializable, Java serialization of an instance succeeds only if every non-null nested
 * object, such as ImageData, TextData or ButtonData, is itself serializable.
 */
open class V2ImageTextSnippetDataType55(
    @Expose @SerializedName("image") private val image: ImageData? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1: TextData? = null,
    @Expose @SerializedName("bottom_separator") private val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("right_button") private val rightButton: ButtonData? = null,
    @Expose @SerializedName("bottom_button") private val bottomButton: ButtonData? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2: TextData? = null,
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") private val borderColor: ColorData? = null,
    @Expose @SerializedName("corners") private var corners: CornerRadiusData? = null,
    @Expose @SerializedName("show_margin") private var showMargin: Boolean? = null,
    @Expose @SerializedName("gradient") private val gradient: GradientColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    private var extraFlag: Boolean? = null,
    private var extraNumber: Int? = null) : InteractiveBaseSnippetData(), BackgroundStyled,
    ContainerStyleProvider, Serializable, RecyclerItemData, RvHelperMarker {

    /**
     * Unlike the other getters this one is open, so a subclass can return a different bottom
     * button from the parsed one.
     */
    open fun getBottomButton(): ButtonData? {
        return bottomButton
    }

    /**
     * subtitle2 has no slot in the base contract, so callers can read it only through this getter.
     */
    fun getSubtitle2Data(): TextData? {
        return subtitle2
    }

    fun getBottomSeparator(): SnippetConfigSeparator? {
        return bottomSeparator
    }

    fun getRightButton(): ButtonData? {
        return rightButton
    }

    fun getBgColor(): ColorData? {
        return bgColor
    }

    fun getBorderColor(): ColorData? {
        return borderColor
    }


    fun getGradientColorData(): GradientColorData? {
        return gradient
    }

    fun getImage(): ImageData? {
        return image
    }

    fun getCorners(): CornerRadiusData? {
        return corners
    }

    fun getExtraFlag(): Boolean? {
        return extraFlag
    }

    fun getExtraNumber(): Int? {
        return extraNumber
    }

    /**
     * A null value means the key show_margin was absent, which differs from an explicit false.
     */
    fun getShowMargin(): Boolean? {
        return showMargin
    }


    /**
     * The JSON key subtitle1 fills the base subtitle slot, while subtitle2 stays a separate field.
     */
    override val subtitleData: TextData?
        get() = subtitle1

    override val titleData: TextData?
        get() = title
}
