/*
 * Extends ImageData, built with a fixed constructor argument, with a mutable, nullable bitmap
 * string read from the "bitmap" key.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

class VideoThumbnailData(
    @SerializedName("bitmap")
    @Expose
    var bitmap: String? = null
) : ImageData("")
