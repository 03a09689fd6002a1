package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * A card whose main image can be read without knowing its type.
 */
interface ImageSnippetProvider {
    val imageData: ImageData?
}
