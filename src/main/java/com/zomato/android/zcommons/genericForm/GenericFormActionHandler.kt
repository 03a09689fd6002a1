package com.zomato.android.zcommons.genericForm

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A form's host that runs the actions its sheets hand back, such as the OTP sheet's dismiss action.
 */
interface GenericFormActionHandler {
    fun handleClickAction(actionItemData: ActionItemData?)
}
