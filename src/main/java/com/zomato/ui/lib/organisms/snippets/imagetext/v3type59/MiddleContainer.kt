/*
 * Gson-mapped middle section of a type-59 snippet, holding an optional image and button; it
 * carries tracking data and exposes its image through ContentHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Both fields default to null, so a payload lacking either key leaves that part empty.
 */
data class MiddleContainer(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
) : BaseTrackingData(), ContentHolder, Serializable
