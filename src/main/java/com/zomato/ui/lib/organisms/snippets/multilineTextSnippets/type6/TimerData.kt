/*
 * Timer settings read from JSON: a duration, a background colour and a title, all nullable.
 * duration is a var, so code can update it after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TimerData(
    @Expose
    @SerializedName("duration")
    var duration: Long? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
