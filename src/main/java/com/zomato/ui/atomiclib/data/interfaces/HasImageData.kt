package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ZImageData

/**
 * Data that carries an image; null when the item shows none.
 */
interface HasImageData {
    val imageData: ZImageData?
}
