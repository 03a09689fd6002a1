package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A selectable card's look in its states: its border and corners, whether it is inactive, its group and payload. */
interface StyleStateSnippetData {
    val borderColor: ColorData?
    var cornerRadius: Int?
    val isInactive: Boolean?
    val groupId: String?
    val payload: ActionItemData?
}
