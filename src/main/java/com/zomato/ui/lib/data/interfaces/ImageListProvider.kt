package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData

/** Data that carries a list of images, as ZMultipleStackedImageView shows them. */
interface ImageListProvider {
    val images: List<ImageData>?
}
