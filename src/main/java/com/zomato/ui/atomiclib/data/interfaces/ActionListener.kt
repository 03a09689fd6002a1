package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Callback for firing an action; either argument may be null, so implementers must handle both.
 */
interface ActionListener {
    /** Fire action and trigger and trigger tracking data (if not null too)
     *  @param actionData the action data object
     *  @param trackingData the tracking data to be fired (if not null)
     * */
    fun fireAction(actionData: ActionItemData?,
                   trackingData: BaseTrackingData?)
}
