/*
 * Payload for one background layout kind: an action button plus subtitles read from the
 * "vertical_subtitles" list.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * multiLineModel is filled from the JSON key vertical_subtitles.
 */
data class BGLayoutType1Data(
    @Expose
    @SerializedName("action_button")
    val actionButton: ButtonData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    val multiLineModel: List<MultiLineModel>? = null): HeaderFooterUtilsData()
