package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/* Colors configs for every color objects on Stepper. */
data class ItemSelectionV2SnippetStepperColorConfig(
    @Expose @SerializedName("text_color") val textColor: ColorData? = null,
    @Expose @SerializedName("positive_action_button_color") val positiveActionButtonColor: ColorData? = null,
    @Expose @SerializedName("negative_action_button_color") val negativeActionButtonColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
