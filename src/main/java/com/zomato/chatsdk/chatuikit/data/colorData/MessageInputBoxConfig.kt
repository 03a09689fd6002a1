package com.zomato.chatsdk.chatuikit.data.colorData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/** How the chat's message input box behaves: its character limit and counter, its lines, and a text under it. */
data class MessageInputBoxConfig(
    @Expose @SerializedName("char_limit") val charLimit: Int? = null,
    @Expose @SerializedName("show_char_count") val showCharCount: Boolean? = null,
    @Expose @SerializedName("max_lines") val maxLines: Int? = null,
    @Expose @SerializedName("min_lines") val minLines: Int? = null,
    @Expose @SerializedName("footer_text") val footerText: TextData2? = null
) : Serializable
