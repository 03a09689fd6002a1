/*
 * Describes a slider drawn as a row of dots: the track, the look of the selected indicator and of
 * plain dots, the dot items, and titles for the selected and unselected states. Only DotData maps
 * its fields to snake_case JSON keys. The outer class's fields carry no Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.slider.snap

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZSnapHorizontalSliderData(
    val trackColor: ColorData? = null,
    val trackHeight: Float? = null,
    val indicatorBgColor: ColorData? = null,
    val indicatorBorderColor: ColorData? = null,
    val indicatorRadius: Float? = null,
    val indicatorBorderWidth: Float? = null,
    val dotBgColor: ColorData? = null,
    val dotBorderColor: ColorData? = null,
    val dotRadius: Float? = null,
    val dotBorderWidth: Float? = null,
    val items: List<DotData>? = null,
    val selectedTitle: TextData? = null,
    val unselectedTitle: TextData? = null
) : Serializable {
    data class DotData(
        @Expose
        @SerializedName("text")
        private val text: String? = null,

        @Expose
        @SerializedName("amount")
        private val amount: Double? = null,

        @Expose
        @SerializedName("is_selected")
        private var isSelected: Boolean? = null,

        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData? = null,

        ) : Serializable, ClickActionProvider {

        /**
         * Returns null rather than false when is_selected was absent from the JSON.
         */
        fun isSelected(): Boolean? = isSelected

        fun setSelected(selected: Boolean?) {
            this.isSelected = selected
        }

        fun getText(): String? = text

        /**
         * Builds a new DotData from the current values. A later setSelected call on either object
         * then leaves the other unchanged.
         */
        fun copy() = DotData(text, amount, isSelected(), clickAction)
    }
}
