package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a listing's click action; returns whether it was taken. */
interface ActionHandler {
    fun handleClickAction(data: ActionItemData?): Boolean
}
