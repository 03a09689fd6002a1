package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import com.zomato.chatsdk.chatcorekit.network.response.ActionData
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent

/** Runs a chat action that a form hands on: a deep link opens its link. */
object ActionHandler {
    fun handleAction(action: ActionData?, activity: Activity) {
        val content = action?.payload as? DeeplinkActionContent ?: return
        LinkRouter.openLink(activity, content.getDeeplink())
    }
}
