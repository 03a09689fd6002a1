/*
 * Groups the title, the subtitle and an optional TimerContainer that Gson reads from a snippet's
 * top_container object; being Serializable lets it travel with the snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainer(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("timer")
    @Expose
    val timer: TimerContainer? = null
) : Serializable
