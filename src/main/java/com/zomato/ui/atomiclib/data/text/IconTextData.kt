package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.IconData

/**
 * The icon a text view shows as a glyph of the icon font (see ViewUtils2.setIconData).
 */
object IconTextData {
    @JvmStatic
    fun from(icon: IconData?): IconData? = icon
}
