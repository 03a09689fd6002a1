/*
 * Holds optional title and subtitle font settings for one message, filled by Gson from the title
 * and subtitle keys; absent keys stay null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.FontData
import java.io.Serializable

data class MessageLevelFontData (@SerializedName("title") @Expose val titleFontData: FontData? = null,
                                 @SerializedName("subtitle") @Expose val subTitleFontData: FontData? = null) : Serializable
