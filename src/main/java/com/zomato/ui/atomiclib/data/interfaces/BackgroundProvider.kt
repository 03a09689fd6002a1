package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * Data whose background colour the list may set.
 */
interface BackgroundProvider {
    fun getBgColor(): ColorData?
    fun setBgColor(data: ColorData?)
}
