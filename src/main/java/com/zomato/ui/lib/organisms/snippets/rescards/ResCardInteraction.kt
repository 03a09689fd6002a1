package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.image.ImageData

/** A res card's place in its list and the images that it shows. */
interface ResCardInteraction {
    var position: Int

    fun getImages(): List<ImageData>?
}
