package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A list item that shows one button on the snippet's background colour. */
class ZButtonSnippetData(
    private val zButtonData: ZButtonItemData,
    val bgColor: ColorData? = null,
) : BaseSnippetData(), RecyclerItemData {
    fun getZButtonData(): ZButtonItemData = zButtonData
}
