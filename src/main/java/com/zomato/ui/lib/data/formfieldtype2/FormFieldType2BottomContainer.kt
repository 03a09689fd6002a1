/*
 * Gson-mapped data for a panel under a type-2 form. It has a title, a subtitle, a background
 * colour and a border colour, which is read from the "stroke_color" key.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData and subtitleData are var overrides, so they can be reassigned after parsing.
 * borderColor is private, so it is readable only inside this class.
 */
data class FormFieldType2BottomContainer(
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("stroke_color")
    @Expose
    private val borderColor: ColorData? = null

) : Serializable, BackgroundStyled
