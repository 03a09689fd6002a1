/*
 * Models the bottom area of a scratch card, with a title, three subtitles, a background colour and
 * a button, each mapped by Gson from the JSON key in its SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Key subtitle feeds the ActionDataProvider subtitleData and subtitle2 feeds subtitle2Data, while
 * subtitle1 lands in subtitle1Data, which overrides nothing.
 */
data class ScratchCardBottomContainer(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null

) : Serializable, ActionDataProvider {

}
