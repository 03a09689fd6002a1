/*
 * Holds a status, a message and a styled title (text, colour, font and background colour), each
 * parsed from JSON and null when its key is absent.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.FontData
import java.io.Serializable

/**
 * Implements Serializable, so every field's type must also be serializable for Java serialization
 * of an instance to succeed.
 */
data class TabTagData(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("title_text")
    @Expose
    val titleText: String? = null,
    @SerializedName("title_color")
    @Expose
    val titleColorData: ColorData? = null,
    @SerializedName("title_font")
    @Expose
    val titleFontData: FontData? = null,
    @SerializedName("title_bg_color")
    @Expose
    val titleBgColorData: ColorData? = null,
) : Serializable
