package com.zomato.chatsdk.chatcorekit.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The chat kit's shared state (the start's payload, the open conversation) and its action
 * handler: an action that names a url (a deep link) opens it.
 */
class ActionDispatcher private constructor() {

    fun handleAction(context: Context?, action: ActionItemData?) {
        val url = (action?.actionData as? Map<*, *>)?.get("url") as? String ?: return
        context ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; the action is ignored.
        }
    }

    companion object {
        private val dispatcher = ActionDispatcher()

        val gson: Gson
            get() = GsonHolder.gson

        var startupParams: HashMap<String, String>? = null
            private set

        fun instance(): ActionDispatcher = dispatcher

        fun setStartupParams(params: HashMap<String, String>?) {
            startupParams = params
        }

        /** The conversation of the chat screen in front (null when it names none), and its session id. */
        private var conversationId: String? = null
        private var sessionId: String? = null

        fun setConversationId(id: String?) {
            conversationId = id
        }

        fun setSessionId(id: String?) {
            sessionId = id
        }

        /** Whether a chat screen is in front, from its start until it is destroyed. */
        var isScreenVisible: Boolean = false
            private set

        fun setScreenVisible(visible: Boolean) {
            isScreenVisible = visible
        }
    }
}
