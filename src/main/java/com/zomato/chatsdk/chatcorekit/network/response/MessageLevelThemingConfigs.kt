/*
 * Groups the per-message colour, font and image settings into one object that Gson fills from the
 * colors, fonts and images keys of a JSON payload.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any of the three groups may be null when its key is missing, so readers must null-check each
 * group before using its fields.
 */
data class MessageLevelThemingConfigs (@SerializedName("colors") @Expose val messageLevelColorsData: MessageLevelColorData? = null,
                                       @SerializedName("fonts") @Expose val messageLevelFontsData: MessageLevelFontData? = null,
                                       @SerializedName("images") @Expose val messageLevelImageData: MessageLevelImageData? = null) : Serializable
