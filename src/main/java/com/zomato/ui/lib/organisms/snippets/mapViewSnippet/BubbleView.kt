/*
 * Serializable value holding a map bubble's color and title text, parsed by Gson from the color
 * and title keys.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class BubbleView(
    @SerializedName("color") @Expose 
    private val colorData: ColorData? = null,
    @SerializedName("title") @Expose
    private val title: TextData? = null
): Serializable
