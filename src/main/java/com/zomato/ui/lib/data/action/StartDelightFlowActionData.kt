/*
 * Gson model for starting a delight flow, holding a title, a header, a button and an image, all
 * nullable and public, plus the tracking fields inherited from BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * DelightFlowHeader has no import, so it must resolve in this same package; any missing JSON key
 * leaves its property null through the default.
 */
data class StartDelightFlowActionData(
        @Expose @SerializedName("title") val title : TextData? = null,
        @Expose @SerializedName("header") val headerData : DelightFlowHeader? = null,
        @Expose @SerializedName("button") val button : ButtonData? = null,
        @Expose @SerializedName("image") val imageData : ImageData? = null
) : BaseTrackingData(), Serializable
