package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ZImageData

/** An item with an image. */
interface ImageDataProvider {
    val imageData: ZImageData?
}
