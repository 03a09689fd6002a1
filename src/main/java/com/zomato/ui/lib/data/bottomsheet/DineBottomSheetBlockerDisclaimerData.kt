/*
 * Models the disclaimer box inside DineBottomSheetBlockerData: title and subtitle text plus
 * background and border colors, read from JSON by Gson.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Each field defaults to null, so any absent key leaves it unset.
 */
data class DineBottomSheetBlockerDisclaimerData(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") private val borderColor: ColorData? = null,
) : Serializable
