/*
 * Gson-mapped banner payload with title, left icon, ttl, background colour, right button and
 * priority; every property is nullable and defaults to null, so a key missing from the JSON leaves
 * it null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Snake_case keys such as left_icon, bg_color and right_button map to camelCase properties through
 * SerializedName.
 */
data class DisableSendMessageBannerData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("ttl") val ttl: Long? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("priority") val priority: Int? = null
) : Serializable
