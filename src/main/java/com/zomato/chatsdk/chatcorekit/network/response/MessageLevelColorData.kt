/*
 * Carries optional colours for a single chat message (bubble background, accent, title and
 * subtitle), which Gson reads from the JSON keys named in each annotation.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The subtitle colour arrives under the key subtitleColor but is exposed as subTitleColor, so
 * renaming a property is harmless while editing a key string breaks parsing.
 */
data class MessageLevelColorData (@SerializedName("bubbleBg") @Expose val bubbleBg: ColorData? = null,
                                  @SerializedName("accentColor") @Expose val accentColor: ColorData? = null,
                                  @SerializedName("titleColor") @Expose val titleColor: ColorData? = null,
                                  @SerializedName("subtitleColor") @Expose val subTitleColor: ColorData? = null) : Serializable
