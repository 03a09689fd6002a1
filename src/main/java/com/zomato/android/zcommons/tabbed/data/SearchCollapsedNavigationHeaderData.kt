/*
 * Holds the title, background colour and corner radius for a collapsed search header.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SearchCollapsedNavigationHeaderData(
        @SerializedName("title")
        @Expose
        private val titleData: TextData? = null,
        @SerializedName(value = "background_color", alternate = ["bg_color"])
        @Expose
        private val bgColor: ColorData? = null,
        @SerializedName("corner_radius")
        @Expose
        private val cornerRadius: Float? = null
): Serializable
