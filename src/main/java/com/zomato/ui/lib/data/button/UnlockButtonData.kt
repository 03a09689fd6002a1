/*
 * Holds the settings read from JSON for a button that has swiped and unswiped titles, background
 * and highlight colours, media and a click action, with tracking fields from BaseTrackingData.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media

/**
 * Every property is private, so outside code can only compare, copy or print an instance. Its
 * generated equals still covers all six properties.
 */
data class UnlockButtonData(
    @Expose @SerializedName("swipe_title") private val swipeTitle: TextData? = null,
    @Expose @SerializedName("unswipe_title") private val unSwipeTitle: TextData? = null,
    @Expose @SerializedName("bg_color") private val bgColorData: ColorData? = null,
    @Expose @SerializedName("highlight_color") private val highlightColorData: ColorData? = null,
    @Expose @SerializedName("media") private val media: Media? = null,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
) : BaseTrackingData()
