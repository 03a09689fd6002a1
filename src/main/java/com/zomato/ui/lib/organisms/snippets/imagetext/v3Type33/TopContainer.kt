/*
 * Top section of the v3Type33 snippet, separate from the nested TopContainer of v3Type29, with a
 * title, subtitle, left icon and an optional TimerContainer, all nullable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("timer") val timer: TimerContainer? = null,
    @Expose @SerializedName("left_icon") val leftIconData: IconData? = null
) : Serializable
