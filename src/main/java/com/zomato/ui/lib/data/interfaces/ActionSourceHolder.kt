package com.zomato.ui.lib.data.interfaces

import android.content.Intent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A screen that runs actions and starts the intents that its actions build. */
interface ActionSourceHolder {
    fun performAction(data: ActionItemData?)
    fun startIntent(intent: Intent?)
}
