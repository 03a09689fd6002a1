package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.image.Border

/**
 * Both accessors use a nullable Border, so implementers must accept and return null.
 */
interface BorderConfig {
    fun setBorder(border: Border?)
    fun getBorder(): Border?
}
