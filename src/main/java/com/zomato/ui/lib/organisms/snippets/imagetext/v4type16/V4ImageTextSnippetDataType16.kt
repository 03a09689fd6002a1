/*
 * Holds the parsed content of one image-text snippet row: three texts, a tag, a right container
 * with a nested bottom container, two buttons, a stepper, click actions, colours and an id. Gson
 * fills the annotated properties from the JSON keys named in @SerializedName. The class implements
 * the recycler, action, background, stepper and identity interfaces so shared list code can handle
 * it. The class and both nested classes override equals, hashCode and toString by hand, comparing
 * every property by value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.StepperProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

class V4ImageTextSnippetDataType16(
    @Expose
    @SerializedName("title") override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("tag") val tagData: TagData? = null,
    @Expose
    @SerializedName("right_container") val rightContainerData: RightContainerData? = null,
    @Expose
    @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("right_subtitle") val rightSubtitle: TextData? = null,
    @Expose
    @SerializedName("button") val buttonData: ButtonData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    private val borderColor: ColorData? = null,
    @Expose
    @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose
    @SerializedName("id") override val id: String? = null,
    @Expose
    @SerializedName("right_button") val rightButtonData: ButtonData? = null
) : InteractiveBaseSnippetData(), ActionDataProvider, RecyclerItemData, RvHelperMarker, BackgroundColorable, StepperProvider, Identifiable {





    // Same stepper data as stepperData, exposed through StepperProvider
    fun getStepper() = stepperData





    /**
     * Two instances are equal only when all fourteen properties match, including the private
     * borderColor. Nested TextData, ColorData and similar types are compared with their own
     * equals, so value equality here depends on theirs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V4ImageTextSnippetDataType16) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (tagData != other.tagData) return false
        if (rightContainerData != other.rightContainerData) return false
        if (clickAction != other.clickAction) return false
        if (rightSubtitle != other.rightSubtitle) return false
        if (buttonData != other.buttonData) return false
        // Compares lists element by element in order, so the same actions in a different order are
        // not equal.
        if (secondaryClickActions != other.secondaryClickActions) return false
        // bgColor is a var, so setting it on an instance changes both its equality and its hash.
        // An instance used as a key in a hash set or map would then no longer be found.
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        if (stepperData != other.stepperData) return false
        if (id != other.id) return false
        if (rightButtonData != other.rightButtonData) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier hash, with null counting as 0, over the same properties that
     * equals compares. Example: if only subtitleData is set, with hash h, titleData adds 0, so the
     * result is h. The twelve later null properties each multiply by 31, giving h·31^12, wrapped
     * to Int.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (rightContainerData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (rightSubtitle?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (rightButtonData?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, including the private borderColor. This relies on each nested type's
     * own toString.
     */
    override fun toString(): String {
        return "V4ImageTextSnippetDataType16(titleData=" + titleData + ", subtitleData=" + subtitleData + ", subtitle2Data=" + subtitle2Data +
            ", tagData=" + tagData + ", rightContainerData=" + rightContainerData + ", clickAction=" + clickAction + ", rightSubtitle=" + rightSubtitle +
            ", buttonData=" + buttonData + ", secondaryClickActions=" + secondaryClickActions + ", bgColor=" + bgColor + ", borderColor=" + borderColor +
            ", stepperData=" + stepperData + ", id=" + id + ", rightButtonData=" + rightButtonData + ")"
    }


    /**
     * Data for the right-hand block: a title, its background colour and an optional bottom
     * container. Its equals and hashCode cover all three properties, so a change in the bottom
     * container also changes the outer snippet's equality.
     */
    class RightContainerData(
        @Expose
        @SerializedName("title") val titleData: TextData? = null,
        @Expose
        @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose
        @SerializedName("bottom_container") val bottomContainer: RightBottomContainerData? = null
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RightContainerData) return false

            if (titleData != other.titleData) return false
            if (bgColor != other.bgColor) return false
            if (bottomContainer != other.bottomContainer) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            result = 31 * result + (bottomContainer?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The labels bgColorData and bottomContainerData do not match the property names
            // bgColor and bottomContainer.
            return "RightContainerData(titleData=" + titleData + ", bgColorData=" + bgColor + ", bottomContainerData=" + bottomContainer + ")"
        }
    }

    /**
     * Innermost block under the right container, holding only a title and a background colour. Its
     * equality follows the same property-by-property pattern.
     */
    class RightBottomContainerData(
        @Expose
        @SerializedName("title") val titleData: TextData? = null,
        @Expose
        @SerializedName("bg_color") val bgColor: ColorData? = null
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RightBottomContainerData) return false

            if (titleData != other.titleData) return false
            if (bgColor != other.bgColor) return false

            return true
        }

        /**
         * Example: with only bgColor set to hash c, the result is 31·0 + c = c.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RightBottomContainerData(titleData=" + titleData + ", bgColorData=" + bgColor + ")"
        }
    }
}
