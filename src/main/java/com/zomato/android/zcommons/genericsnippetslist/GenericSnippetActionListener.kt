package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The fragment or activity that hosts a GenericSnippetDialogFragment takes its actions. */
interface GenericSnippetActionListener {
    fun onAction(actionItemData: ActionItemData?)
}
