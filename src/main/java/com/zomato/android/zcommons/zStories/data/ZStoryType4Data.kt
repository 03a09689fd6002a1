/*
 * Describes one story page as parsed from JSON. Gson maps each snake_case key named in
 * @SerializedName onto a constructor property. Because every parameter has a default, Kotlin emits
 * a no-argument constructor, so keys missing from the payload keep those defaults.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * Only shouldAutoScroll is a var, so it alone can change after parsing. shouldShowProgressBar
 * falls back to true, not null, when its key is absent. equals, hashCode and copy cover only these
 * constructor properties, not state inherited from BaseTrackingData.
 */
data class ZStoryType4Data(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
        @SerializedName("media") @Expose val media: Media?= null,
        @SerializedName("duration") @Expose val duration: Long? = null,
        @SerializedName("right_icons_container") @Expose val rightIconsContainer: RightIconsContainer? = null,
        @SerializedName("center_on_icon") @Expose val centerOnIcon: IconData? = null,
        @SerializedName("center_off_icon") @Expose val centerOffIcon: IconData? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: ZStoriesTopContainer? = null,
        @SerializedName("index_tracking") @Expose val indexTrackingData: ActionItemData? = null,
        @SerializedName("stickers") @Expose val stickerData: List<ZStoryType3Data.StickerData>? = null,
        @SerializedName("should_show_progress_bar") @Expose val shouldShowProgressBar: Boolean = true,
        @SerializedName("progress_bar_linear") @Expose val progressBarData: ProgressBarData? = null,
        @SerializedName("should_autoscroll") @Expose var shouldAutoScroll: Boolean? = null,
        @SerializedName("swipe_up_animation") @Expose val swipeUpAnimationData: SwipeUpAnimationData? = null)
    : BaseTrackingData(), Serializable {

}
