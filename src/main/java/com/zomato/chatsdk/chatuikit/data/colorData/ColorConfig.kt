package com.zomato.chatsdk.chatuikit.data.colorData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The colours of the chat's message input; each one left out keeps the input's own. */
data class ColorConfig(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("input_box_color") val inputBoxColor: ColorData? = null,
    @Expose @SerializedName("input_text_color") val inputTextColor: ColorData? = null,
    @Expose @SerializedName("placeholder_color") val placeholderColor: ColorData? = null,
    @Expose @SerializedName("left_icon_color") val leftIconColor: ColorData? = null,
    @Expose @SerializedName("right_icon_color") val rightIconColor: ColorData? = null,
    @Expose @SerializedName("preview_icon_color") val previewIconColor: ColorData? = null,
    @Expose @SerializedName("reply_close_icon_color") val replyCloseIconColor: ColorData? = null,
    @Expose @SerializedName("reply_title_color") val replyTitleColor: ColorData? = null,
    @Expose @SerializedName("reply_message_color") val replyMessageColor: ColorData? = null,
    @Expose @SerializedName("left_icon_text_color") val leftIconTextColor: ColorData? = null,
    @Expose @SerializedName("right_icon_text_color") val rightIconTextColor: ColorData? = null
) : Serializable
