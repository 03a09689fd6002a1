/*
 * Holds optional colours for a record container's background, icons and text, read from the JSON
 * keys bg_color, icons_color and text_color; any missing key stays null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class RecordContainerConfigs(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("icons_color") val iconsColor: ColorData? = null,
    @Expose @SerializedName("text_color") val textColor: ColorData? = null,
) : Serializable
