/*
 * Pairs an icon with optional highlight settings, both private and parsed by Gson; the type-6
 * snippet uses it for right_composite_icon.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class IconDataWithHighlight(
    @SerializedName("icon")
    @Expose
    private val iconData: IconData? = null,

    @SerializedName("highlight_config")
    @Expose
    private val highlightConfigData: HighlightConfigData? = null,
) : Serializable
