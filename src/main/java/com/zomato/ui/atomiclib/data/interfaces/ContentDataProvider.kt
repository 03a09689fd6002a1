package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Gives the content (image, title, subtitle) of a snippet, each optional.
 */
interface ContentDataProvider {
    val imageData: ImageData?
        get() = null
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
}
