/*
 * Carries a trailing block's content read from JSON: its colours, a title with a suffix icon, a
 * subtitle, a background image and a click action. It also carries the tracking fields it inherits
 * from BaseTrackingData.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * isVisible has no Expose annotation, unlike every other field here, and defaults to false. tabId
 * holds a list of ids rather than a single one, and all other fields default to null.
 */
data class ZTrailingBlockData(
        @Expose @SerializedName("tab_id") var tabId: List<String>? = null,
        @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
        @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
        @Expose @SerializedName("title") var title: TextData? = null,
        @Expose @SerializedName("title_suffix_icon") var titleSuffixIcon: IconData? = null,
        @Expose @SerializedName("subtitle1") var subtitle1: TextData? = null,
        @Expose @SerializedName("bg_image") var bgImage: ImageData? = null,
        @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
        var isVisible: Boolean = false
) : BaseTrackingData(), Serializable
