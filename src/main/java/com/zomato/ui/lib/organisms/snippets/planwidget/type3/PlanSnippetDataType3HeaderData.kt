/*
 * Holds a header's title and background color, parsed by Gson from the JSON keys "title" and
 * "bg_color" and Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PlanSnippetDataType3HeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : BackgroundColorable, Serializable
