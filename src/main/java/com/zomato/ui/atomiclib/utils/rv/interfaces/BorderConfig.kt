package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/**
 * The border is nullable, so implementers must accept and return null.
 */
interface BorderConfig {
    var border: Border?
}
