/*
 * Checkbox model filled by Gson, holding its state from "is_checked" next to the unannotated
 * checked and pendingChecked fields, with a hand-written shallow copy() because the class is open
 * rather than a data class, and a size-to-scale lookup.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Note that color is read from "bg_color" and mandatory from "is_mandatory".
 */
open class CheckBoxData(

    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("is_checked")
    var checkedState: Boolean? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("is_disabled")
    val isDisabled: Boolean? = null,

    @Expose
    @SerializedName("bg_color")
    val color: ColorData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("action_ids")
    val actionIds: CheckBoxActionIds? = null,

    @Expose
    @SerializedName("should_animate_checkbox")
    val shouldAnimateCheckbox: Boolean? = null,

    @Expose
    @SerializedName("animation_data")
    val animationData: AnimationData? = null,

    @Expose
    @SerializedName("is_mandatory")
    val mandatory: Boolean? = null,

    @Expose
    @SerializedName("size")
    val size: String? = null,
    var checked: Boolean = false,
    var pendingChecked: Boolean? = null
) : BaseTrackingData(), Serializable {

    // Returns a new instance holding the same field values.
    fun copy(): CheckBoxData {
        // The arguments are the same references, so nested TextData, ColorData, ActionItemData and
        // AnimationData objects are shared with the original, and their order must match the
        // constructor.
        return CheckBoxData(id, checkedState, title, subtitle, isDisabled, color, clickAction, actionIds,
            shouldAnimateCheckbox, animationData, mandatory, size, checked, pendingChecked)
    }

    companion object {
        /**
         * Maps the size string to a view scale: "mini" gives 0.75, while null or any other value,
         * such as "large", gives 1.
         */
        fun getScaleForSize(size: String?): Float {
            return when (size) {
                "mini" -> 0.75F
                else -> 1F
            }
        }
    }
}
