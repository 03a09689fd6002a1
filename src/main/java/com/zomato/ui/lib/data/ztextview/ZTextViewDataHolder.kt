package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.ColorData

/** A ZTextViewData row whose text item and background colour a list's curator restyles. */
class ZTextViewDataHolder(
    val textViewItemData: ZTextViewItemData = ZTextViewItemData(),
    bgColor: ColorData? = null
) : ZTextViewData(textViewItemData) {
    init {
        this.bgColor = bgColor
    }
}
