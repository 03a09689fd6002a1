/*
 * Describes the optional strip under a TextSnippetType17 card; Gson reads its colour from
 * "bg_color" and its text from "title".
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both fields default to null. The card view falls back to bottom_container_bg_color when bgColor
 * does not resolve.
 */
data class TextSnippetType17ItemBottomContainer(

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

) : Serializable, BackgroundColorable, TitleProvider
