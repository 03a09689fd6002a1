/*
 * Describes one row of a subtitle list, with a title, a subtitle and an optional button; Accordion
 * and V3ImageTextSnippetDataType22 both hold lists of it under subtitles_list.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SubtitleList(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null

) : Serializable
