package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * The data of the snippet; the snippet hands it to its interaction handler. A collapsed list's
 * "see more" / "see less" button: its colours, the action it reports and the texts of its two
 * states (the curators set their text and colour).
 */
class ZCollapsibleButtonData(
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val actionData: ActionItemData? = null
) : RecyclerItemData {
    val seeMoreData: TextData? = TextData(null)
    val seeLessData: TextData? = TextData(null)
}
