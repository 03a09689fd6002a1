/*
 * Holds optional bottom-bar settings that Gson reads from JSON: a top separator, left, right and
 * middle buttons, and a background color.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * Each field stays null when its key is absent. The card view hides a button whose data is null
 * and uses white for a missing background.
 */
data class MultilineBottomButtonsContainer(
    @Expose
    @SerializedName("top_separator")
    val topSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("left_button")
    val button1: ButtonData? = null,

    @Expose
    @SerializedName("right_button")
    val button2: ButtonData? = null,

    @Expose
    @SerializedName("middle_button")
    val button3: ButtonData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
) : Serializable
