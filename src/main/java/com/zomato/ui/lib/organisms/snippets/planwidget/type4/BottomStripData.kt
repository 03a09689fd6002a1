/*
 * Describes a bottom strip: a title with background and border colors, parsed by Gson from
 * "title", "bg_color" and "border_color". Each field is private and null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomStripData(
    @SerializedName("title")
    @Expose
    private val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    private val borderColor: ColorData? = null
) : Serializable
