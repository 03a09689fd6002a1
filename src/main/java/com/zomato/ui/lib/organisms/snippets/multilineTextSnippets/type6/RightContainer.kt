/*
 * Right-hand section of the type 6 snippet: an optional image and optional TimerData, each null
 * when its JSON key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class RightContainer(
    @Expose
    @SerializedName("image")
    val rightImageData: ImageData? = null,
    @Expose
    @SerializedName("timer")
    val timerData: TimerData? = null
) : Serializable
