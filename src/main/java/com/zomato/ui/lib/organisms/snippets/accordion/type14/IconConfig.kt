/*
 * Pairs the icons for an accordion's expanded and collapsed states, read from JSON; both are var,
 * so either can be replaced after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

import java.io.Serializable

data class IconConfig(
    @Expose
    @SerializedName("expanded_icon")
    var expandedIcon: IconData? = null,
    @Expose
    @SerializedName("collapsed_icon")
    var collapsedIcon: IconData? = null
): Serializable
