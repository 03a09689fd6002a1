/*
 * Describes a ribbon label, with its text, background colour, corner shape and alignment all read
 * from JSON.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The Kotlin names differ from the JSON keys (title becomes ribbonText, bg_color becomes
 * ribbonColor, corners becomes cornerRadiusModel), and alignment is a raw string whose value is
 * never checked.
 */
data class RibbonData(
    @Expose
    @SerializedName("title")
    val ribbonText: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val ribbonColor: ColorData? = null,
    @Expose
    @SerializedName("corners")
    val cornerRadiusModel: CornerRadiusData? = null,
    @Expose
    @SerializedName("alignment")
    val alignment: String? = null
): Serializable
