package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The type 9 image-text card. A rail of these cards gives every card the same least number of
 * title lines, so that the cards line up.
 */
class ImageTextSnippetDataType9 : InteractiveBaseSnippetData(), RecyclerItemData {

    @Transient
    private var titleMinLines: Int? = null

    fun setTitleMinLines(lines: Int) {
        titleMinLines = lines
    }

    fun getTitleMinLines(): Int? = titleMinLines
}
