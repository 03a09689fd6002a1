package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/**
 * Data that names the border its snippet is drawn with.
 */
interface BorderProvider {
    val border: Border?
}
