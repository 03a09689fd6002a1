/*
 * Holds one row of the type 4 snippet: a prefix icon, a title, two subtitles, a right title, a
 * right container, a right tag and a button, along with the row's own corner radius and background
 * color. Every field is optional and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData and subtitleData override members of BackgroundStyled, while subtitleData2 and the
 * right-side fields belong only to this class. Being Serializable lets a row be passed through
 * Java serialization.
 */
data class MultilineTextSnippetType4ItemData(

    @Expose
    @SerializedName("prefix_icon")
    val prefixIcon: IconData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitleData2: TextData? = null,

    @Expose
    @SerializedName("right_title")
    val rightTitleData: TextData? = null,

    @Expose
    @SerializedName("right_container_data")
    val rightContainerData: RightContainerData? = null,

    @Expose
    @SerializedName("right_tag")
    val rightTag: TagData? = null,

    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,

    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null

) : BackgroundStyled, Serializable
