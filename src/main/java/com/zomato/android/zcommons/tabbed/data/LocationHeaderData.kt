/*
 * Describes a location header read from JSON: a left icon or image, title and subtitle, background
 * colour, an optional tag with a fade-out duration, a tooltip, a click action and layout flags. It
 * implements ContentDescribable through contentDescription, filled from the accessibility_info
 * key. Every parameter has a default, so Kotlin adds a no-argument constructor and missing keys
 * keep their defaults.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescribable

import java.io.Serializable

/**
 * shouldHideBottomDashLine stays false when its key is absent, but an explicit JSON null sets it
 * to null, so readers must handle both; shouldAlignLocationIconWithTitle defaults to null.
 */
data class LocationHeaderData(
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("should_hide_bottom_dash_line")
    @Expose
    val shouldHideBottomDashLine: Boolean? = false,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("tag")
    @Expose
    val locationTag: TagData? = null,

    @SerializedName("tag_fade_out_duration")
    @Expose
    val tagFadeOutTime: Int? = null,

    @SerializedName("tooltip")
    @Expose
    val toolTipDataContainer: ZTooltipDataContainer? = null,

    @SerializedName("accessibility_info")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("should_align_location_icon_with_title")
    @Expose
    val shouldAlignLocationIconWithTitle: Boolean? = null
) :
    Serializable,
    ContentDescribable
