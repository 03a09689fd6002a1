/*
 * Describes the progress circle inside a progress card: its fill value, its texts, its icon, and
 * the colours for the active and inactive parts. Gson maps each JSON key onto a nullable field.
 */
package com.zomato.ui.lib.data.progress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * No range check is applied to progressValue here, so any parsed float, or null, is stored as
 * given.
 */
data class ProgressCircleModel(

    @SerializedName("value")
    @Expose
    private val progressValue: Float? = null ,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("icon")
    @Expose
    private val iconData: IconData? = null,

    @SerializedName("active_color")
    @Expose
    private val activeColor: ColorData? = null,

    @SerializedName("inactive_color")
    @Expose
    private val inactiveColor: ColorData? = null

) : Serializable , BackgroundStyled {

}
