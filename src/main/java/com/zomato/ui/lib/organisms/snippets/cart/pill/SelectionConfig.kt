/*
 * Holds the styling for one selection state of a pill: a background color, a border and an icon.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the type of each non-null field is itself
 * Serializable.
 */
data class SelectionConfig(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border")
    @Expose
    val border: Border? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null

) : Serializable
