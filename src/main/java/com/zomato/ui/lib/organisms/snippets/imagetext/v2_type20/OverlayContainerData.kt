package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The cover of an unscratched card: the image drawn over it until it is scratched away. */
data class OverlayContainerData(
    @SerializedName("image") @Expose val imageData: ImageData? = null
) : Serializable
