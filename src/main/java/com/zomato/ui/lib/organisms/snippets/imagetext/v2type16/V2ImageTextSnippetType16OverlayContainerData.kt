/*
 * Gson-serializable model that pairs an optional image with an optional color for an overlay
 * container, both null when JSON omits them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

data class V2ImageTextSnippetType16OverlayContainerData(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("color") val color: ColorData? = null
) : Serializable
