/*
 * Defines the open, Gson-mapped model of a button. It covers text and subtext, font and colours,
 * prefix and suffix icons, a prefix image, text and background gradients, alignment, underline,
 * loader and markdown flag, plus primary and secondary click actions. It extends
 * InteractiveBaseSnippetData and implements Trackable and IdentificationDataHolder by overriding
 * their click-action and identity properties. Properties with private setters can be changed only
 * inside the class or by Gson, which writes fields reflectively.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

open class ButtonData : InteractiveBaseSnippetData(), Serializable, Trackable, IdentificationDataHolder {
    companion object {
        const val BUTTON_ACTION_DISABLED = 0x1
    }

    /** Button clicks are tracked. */
    fun disableClickTracking(): Boolean = false

    @Expose
    @SerializedName("text")
    var text: String? = null

    @Expose
    @SerializedName("subtext")
    var subtext: String? = null
    open var layoutConfig: LayoutConfigData? = null

    @Expose
    @SerializedName("font")
    var font: FontData? = null

    @Expose
    @SerializedName("color")
    var color: ColorData? = null

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null

    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData? = null

    /**
     * This is an Int, not a Boolean, and it stays 0 when "is_action_disabled" is absent, because
     * Gson builds ButtonData through its no-arg constructor and the initializer runs.
     */
    @Expose
    @SerializedName("is_action_disabled")
    var isActionDisabled: Int = 0

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("size")
    var size: String? = null

    /**
     * It is declared as a val, yet Gson fills it because it sets fields reflectively.
     */
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null

    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null

    /** The "identity" by which the server names the button in a tapped listing's component ids. */
    @Expose
    @SerializedName("identity")
    override var identificationData: IdentificationData? = null

    /**
     * The private setter leaves loaderData as whatever the JSON supplied, unless ButtonData itself
     * changes it.
     */
    @Expose
    @SerializedName("loader_data")
    var loaderData: ProgressBarData? = null
        private set

    @Expose
    @SerializedName("prefix_icon")
    var prefixIcon: IconData? = null

    @Expose
    @SerializedName("suffix_icon")
    var suffixIcon: IconData? = null

    @Expose
    @SerializedName("text_gradient")
    var textGradientColorData: GradientColorData? = null
        private set

    @Expose
    @SerializedName("gradient")
    var gradientColorData: GradientColorData? = null
        private set

    @Expose
    @SerializedName("prefix_image")
    var prefixImage: ImageData? = null

    /**
     * This falls back to CENTER when "alignment" is absent from the JSON.
     */
    @Expose
    @SerializedName("alignment")
    var buttonAlignment: ButtonAlignment = ButtonAlignment.CENTER

    @Expose
    @SerializedName("underline")
    var underlineData: UnderlineButtonData? = null

    @Expose
    @SerializedName("is_markdown")

    var isMarkdown: Int? = null
        private set

    /**
     * It carries no JSON annotation and holds a CharSequence that callers set, apart from the
     * parsed String text.
     */
    var modifiedCharsequence:CharSequence? = null
}
