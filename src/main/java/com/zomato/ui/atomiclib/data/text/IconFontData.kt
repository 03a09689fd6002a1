package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.IconData

/**
 * An icon with the colour resource that it takes when its data names no colour.
 */
class IconFontData(val iconData: IconData?, val colorResId: Int? = null) {
    companion object {
        @JvmStatic
        fun create(iconData: IconData?, colorResId: Int? = null) = IconFontData(iconData, colorResId)
    }
}
