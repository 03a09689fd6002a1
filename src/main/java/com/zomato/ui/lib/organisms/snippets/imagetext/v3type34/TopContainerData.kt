/*
 * Holds Gson-read, serializable data for a top container: an animation from the "bg_animation" key
 * and an icon from "right_icon". Both are nullable and null by default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData

import java.io.Serializable

data class TopContainerData(

    @SerializedName("bg_animation")
    @Expose
    val animationData: AnimationData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null
) : Serializable
