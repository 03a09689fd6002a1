package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovable

/**
 * A text snippet as a list row: its title as the row's text item (ZTextViewItemVR shows it), the
 * subtitle's item below it, the snippet's ids, background, corners and border, and whether the
 * list leaves out its side offsets.
 */
open class ZTextViewSnippetData(
    itemData: ZTextViewItemData? = null,
    val subtitleItemData: ZTextViewItemData? = null,
    val bgZColor: ZColorData? = null,
    bgColor: ColorData? = null,
    val id: String? = null,
    val snippetId: String? = null,
    var identificationData: IdentificationData? = null,
    topRadius: Float? = null,
    bottomRadius: Float? = null,
    border: Border? = null,
    override var shouldRemoveOffset: Boolean? = null
) : ZTextViewData(itemData, topRadius, bottomRadius), OffsetRemovable {
    init {
        this.bgColor = bgColor
        this.border = border
    }
}
