/*
 * Holds two optional switch background colours read by Gson: "default_bg_color" and
 * "selected_bg_color". Both are nullable, default to null and are Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class SwitchColorConfigData(
    @SerializedName("default_bg_color")
    @Expose
    val defaultBgColor: ColorData? = null, 
    @SerializedName("selected_bg_color")
    @Expose
    val selectedBgColor: ColorData? = null 
) : Serializable
