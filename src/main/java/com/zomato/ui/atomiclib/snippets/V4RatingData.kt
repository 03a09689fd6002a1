/*
 * Holds a simple rating label from JSON: its title text, its colour and the action to run on
 * click, plus tracking data from BaseTrackingData.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * All three fields are nullable and default to null.
 */
data class V4RatingData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData(), Serializable
