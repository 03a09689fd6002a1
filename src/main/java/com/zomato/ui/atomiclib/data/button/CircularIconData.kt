/*
 * Describes a Gson-mapped circular icon: a raw icon code, type, size, colours for the icon, border
 * and background, and a private click action. explicitStrokeWidth and id carry no JSON
 * annotations.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

data class CircularIconData(
    @SerializedName("code") @Expose private val _code: String? = null,
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("size") @Expose var size: String? = null,
    @SerializedName("color") @Expose var color: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    val explicitStrokeWidth: Int? = null,
    private val id: Int? = null ) : BaseTrackingData(), Serializable {

        /**
         * Each read passes the private raw _code through ViewUtils2.formatIconCode, so callers
         * only ever see the formatted value.
         */
        val code : String? get() = ViewUtils2.formatIconCode(_code)
}
