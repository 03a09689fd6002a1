/*
 * Serializable wrapper carrying one optional image, read from the JSON key image.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class ImagePreviewActionData(
    @Expose @SerializedName("image") val imageData: ImageData? = null
) : Serializable
