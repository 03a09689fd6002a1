/*
 * Holds a title and an optional background gradient, read by Gson from the "title" and
 * "bg_gradient" keys, with both left null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

data class BottomContainerData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,
)
