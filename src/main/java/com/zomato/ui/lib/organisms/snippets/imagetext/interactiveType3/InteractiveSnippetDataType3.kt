/*
 * Holds the data for an interactive row with a title, left and right icons, a click action, an
 * optional dropdown and stepper, disabled-state icon colors, and background, border and corner
 * settings, most of it filled from JSON through Gson keys. A span layout config sits in a private
 * var that SpanProvider callers read and replace after construction. bgColor, snippetBgColor,
 * layoutConfigData and shouldRemoveStateListAnimator are also mutable. equals, hashCode and
 * toString cover all eighteen constructor properties in the same order, so changing any var alters
 * both equality and the hash.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.StateListAnimatorRemovable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject
import java.io.Serializable

/**
 * spanLayoutConfig, layoutConfigData, secondaryClickActions and shouldRemoveStateListAnimator have
 * no Gson annotations, so they are set in code rather than read from a JSON key;
 * shouldRemoveStateListAnimator starts as true.
 */
class InteractiveSnippetDataType3(
    @Expose
    @SerializedName("id")
    private val snippetId: String? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("dropdown")
    val radioDropdownObject: RadioDropdownObject? = null,
    @Expose
    @SerializedName("stepper")
    val stepper: StepperData? = null,
    @Expose
    @SerializedName("disabled_left_icon_color")
    val disabledLeftIconColor: ColorData? = null,
    @Expose
    @SerializedName("disabled_right_icon_color")
    val disabledRightIconColor: ColorData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("snippet_bg_color")
    var snippetBgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    private var spanLayoutConfig: SpanLayoutConfig? = null,
    override var shouldRemoveStateListAnimator: Boolean = true,
    var layoutConfigData: LayoutConfigData? = null,
    @Expose
    @SerializedName("corner_radius_data")
    private var cornerRadiusData: CornerRadiusData? = null
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, SpanProvider, RvHelperMarker,
    BackgroundColorable, Identifiable, RvInteractiveItem, StateListAnimatorRemovable {
    // Returns the private snippetId so the JSON "id" is reached only through Identifiable.
    override val id: String?
        get() = snippetId

    // Part of the SpanProvider contract; returns null until a config is passed in the constructor
    // or through the setter below.
    override fun getSpanLayoutConfig(): SpanLayoutConfig? {
        return spanLayoutConfig
    }

    // Replaces the stored config in place; since spanLayoutConfig takes part in equals and
    // hashCode, calling this on an item already held in a hashed collection changes its hash.
    override fun setSpanLayoutConfig(spanLayoutConfig: SpanLayoutConfig?) {
        this.spanLayoutConfig = spanLayoutConfig
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only this exact type can match.
        if (other !is InteractiveSnippetDataType3) return false

        if (snippetId != other.snippetId) return false
        if (type != other.type) return false
        if (leftIcon != other.leftIcon) return false
        if (rightIcon != other.rightIcon) return false
        if (title != other.title) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (radioDropdownObject != other.radioDropdownObject) return false
        if (stepper != other.stepper) return false
        if (disabledLeftIconColor != other.disabledLeftIconColor) return false
        if (disabledRightIconColor != other.disabledRightIconColor) return false
        // bgColor is the BackgroundColorable value and snippetBgColor a separate field, so both
        // are compared on their own.
        if (bgColor != other.bgColor) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (borderColor != other.borderColor) return false
        // Layout-only state is compared too, so two items with the same content but different span
        // configs are unequal.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (shouldRemoveStateListAnimator != other.shouldRemoveStateListAnimator) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (cornerRadiusData != other.cornerRadiusData) return false

        return true
    }

    // Combines the same eighteen properties as equals with multiplier 31, each null property
    // contributing 0.
    override fun hashCode(): Int {
        var result = snippetId?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (radioDropdownObject?.hashCode() ?: 0)
        result = 31 * result + (stepper?.hashCode() ?: 0)
        result = 31 * result + (disabledLeftIconColor?.hashCode() ?: 0)
        result = 31 * result + (disabledRightIconColor?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        // This Boolean is non-null, so it is hashed directly; with every other property null and
        // the default true, the running value becomes 1231 here, then 31 * 1231 = 38161 and 31 *
        // 38161 = 1182991 after the last two nulls.
        result = 31 * result + shouldRemoveStateListAnimator.hashCode()
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (cornerRadiusData?.hashCode() ?: 0)
        return result
    }

    // Prints snippetId under the label id, matching its JSON key.
    override fun toString(): String {
        return "InteractiveSnippetDataType3(id=$snippetId, type=$type, leftIcon=$leftIcon, rightIcon=$rightIcon, title=$title, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, radioDropdownObject=$radioDropdownObject, stepper=$stepper, disabledLeftIconColor=$disabledLeftIconColor, disabledRightIconColor=$disabledRightIconColor, bgColor=$bgColor, snippetBgColor=$snippetBgColor, borderColor=$borderColor, spanLayoutConfig=$spanLayoutConfig, shouldRemoveStateListAnimator=$shouldRemoveStateListAnimator, layoutConfigData=$layoutConfigData, cornerRadiusData=$cornerRadiusData)"
    }

}
