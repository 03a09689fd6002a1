package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Takes the action of a tapped button. */
interface ActionHandlerInterface {
    fun handleButtonClick(action: ActionItemData?)
}
