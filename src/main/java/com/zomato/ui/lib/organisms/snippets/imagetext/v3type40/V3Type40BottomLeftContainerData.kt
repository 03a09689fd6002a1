/*
 * Serializable holder that Gson fills from the keys title, bg_color and border. Every field
 * defaults to null when its key is absent, and all three are private, so code outside the class
 * cannot read them by name.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class V3Type40BottomLeftContainerData(
    @SerializedName("title")
    @Expose
    private val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,
    @SerializedName("border")
    @Expose
    private val border: Border? = null
) : Serializable
