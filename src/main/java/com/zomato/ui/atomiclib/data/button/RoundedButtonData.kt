/*
 * Gson model that extends ButtonData with an optional corner radius and minimum height, each null
 * when the JSON leaves it out.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RoundedButtonData(
        @Expose
        @SerializedName("corner_radius")
        val cornerRadius: Float? = null,

        @Expose
        @SerializedName("min_height")
        val minHeight: Int? = null
) : ButtonData()
