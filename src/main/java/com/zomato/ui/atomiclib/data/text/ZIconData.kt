package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.IconData

/** An icon for an icon-font view: an icon's data, or a glyph text with a colour resource. */
class ZIconData(
    val iconData: IconData? = null,
    val text: String? = null,
    val colorRes: Int? = null
) {
    companion object {
        @JvmStatic
        fun create(icon: IconData? = null, text: String? = null, color: Int? = null): ZIconData =
            ZIconData(icon, text, color)
    }
}
