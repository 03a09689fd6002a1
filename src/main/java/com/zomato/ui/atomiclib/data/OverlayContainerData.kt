/*
 * Gson-mapped model for an overlay container: a title, a suffix icon, a background gradient, a
 * click action and a border. Each part is nullable and absent by default, and the JSON key
 * "suffix_icon" is read into rightIconData.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class OverlayContainerData(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("suffix_icon")
        @Expose
        val rightIconData: IconData? = null,
        @SerializedName("bg_gradient")
        @Expose
        val bgGradient: GradientColorData? = null,
        @SerializedName("click_action")
        @Expose
        var clickAction: ActionItemData? = null,
        @SerializedName("border")
        @Expose
        val border: Border? = null
) : BaseTrackingData()
