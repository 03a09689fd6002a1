/*
 * Tooltip with a title, radio button items and a bottom button, parsed by Gson. selectedButtonId
 * carries no Expose or SerializedName, so a Gson instance that excludes unexposed fields skips it
 * and it stays null.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TooltipDataType4(

    @SerializedName("view_id")
    @Expose
    private val viewId: String? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("radio_button_items")
    @Expose
    val radioButtonItems: List<RadioButtonItems>? = null,

    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,

    private var selectedButtonId: String? = null


) : BaseTooltipData(), Serializable
