/*
 * Holds four optional margins, each read from JSON.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is nullable despite its default of 0, so readers must handle null.
 */
data class MarginConfigData(
    @Expose @SerializedName("margin_top") val marginTop: Int? = 0,
    @Expose @SerializedName("margin_bottom") val marginBottom: Int? = 0,
    @Expose @SerializedName("margin_start") val marginStart: Int? = 0,
    @Expose @SerializedName("margin_end") val marginEnd: Int? = 0
) : Serializable
