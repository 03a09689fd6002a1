/*
 * Holds a background colour and a title that Gson reads from the "bg_color" and "title" keys; both
 * stay null when the key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Overriding titleData from TitleProvider lets code that works on any TitleProvider read this
 * title.
 */
data class BottomContainerData(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null

) : Serializable, TitleProvider
