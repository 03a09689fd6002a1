package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.ColorData

/** A list item that shows one text on a background of its own. */
interface ZTextViewItemProvider {
    fun getBgColor(): ColorData?

    fun getItemData(): ZTextViewItemData
}
