/*
 * Describes the JSON-parsed footer block of a type-6 text snippet: a title, one subtitle, a
 * right-side button and a background colour.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Serializable, matching the TextSnippetType6Data that embeds it. Every field defaults to null, so
 * missing JSON keys leave them null.
 */
data class TextSnippetType6BottomContainer(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
        @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
        @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : Serializable, BackgroundColorable
