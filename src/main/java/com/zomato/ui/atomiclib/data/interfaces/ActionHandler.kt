/*
 * Declares one callback that takes an action item and its tracking data, and either may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

interface ActionHandler {
    fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)
}
