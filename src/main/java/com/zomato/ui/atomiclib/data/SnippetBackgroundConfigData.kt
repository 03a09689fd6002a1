/*
 * Gson-mapped snippet background with separate top and bottom corner radii as Floats plus a
 * background colour. All three are null when their keys are absent.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnippetBackgroundConfigData(
        @SerializedName("bottom_radius")
        @Expose
        val bottomRadius: Float? = null,
        @SerializedName("top_radius")
        @Expose
        val topRadius: Float? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null
) : Serializable
