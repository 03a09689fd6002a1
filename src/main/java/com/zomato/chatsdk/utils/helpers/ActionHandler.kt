package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a chat action that a form or listing hands on: a deep link opens its link. */
object ActionHandler {
    fun handleAction(action: ActionItemData?, activity: Activity) {
        val content = action?.payload as? DeeplinkActionContent ?: return
        LinkRouter.openLink(activity, content.getDeeplink())
    }
}
