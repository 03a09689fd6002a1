/*
 * Holds the background colour and title for the bottom strip of a type-76 image-text snippet,
 * which Gson reads from the JSON keys "bg_color" and "title".
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class V2ImageTextSnippetType76BottomContainer(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title") val title: TextData? = null
) : Serializable
