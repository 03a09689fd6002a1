/*
 * Describes one image-and-title tile, mapped from JSON by Gson, that the left container and both
 * slots of each right-side row reuse.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ContainerData(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null
): Serializable
