package com.zomato.chatsdk.init

import android.content.Context
import android.content.Intent
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfig

/**
 * The chat screens' look as the host sets it: a theme for the screens, a style laid over it by
 * name, and whether the status bar takes the alternate look. The host sets none, so each stays at its default.
 */
object ChatSDKConfigProvider {

    private val config = ChatSDKConfig()

    fun getConfig(): ChatSDKConfig = config

    private val initializer = object : ChatSDKFlowInitializer {}

    fun getInitializer(): ChatSDKFlowInitializer = initializer

    /**
     * The chat screen for a conversation that a flow has opened (a raised ticket): the flow's
     * values, the entity's id and where it was opened from make its start payload.
     */
    fun Context.launchChatSDK(parentEntityId: String, mercuryHelper: HashMap<String, String>?, openedSource: String?): Intent {
        val payload = HashMap<String, String>()
        mercuryHelper?.let { payload.putAll(it) }
        payload["parent_entity_id"] = parentEntityId
        openedSource?.let { payload["opened_source"] = it }
        return ChatSDKMainActivity.createIntent(this, payload)
    }

    /** The chat screen for a conversation, opened from another chat screen. */
    fun Context.getChatIntent(conversationId: String?, openedSource: String?): Intent =
        createChatIntent(conversationId, null, null, openedSource = openedSource)

    /**
     * The chat screen for a conversation (or the one the room's config names), with the order and
     * the link's values in its start payload; the text to send or to type rides along as extras.
     */
    fun Context.createChatIntent(
        conversationId: String?,
        orderId: String?,
        conversation: ChatConfig?,
        payloadVars: HashMap<String, String>? = null,
        openedSource: String? = null,
        sendText: String? = null,
        inputText: String? = null
    ): Intent {
        val payload = HashMap<String, String>()
        payloadVars?.let { payload.putAll(it) }
        (conversationId ?: conversation?.getConversationId())?.let { payload["conversation_id"] = it }
        orderId?.let { payload["order_id"] = it }
        openedSource?.let { payload["opened_source"] = it }
        return ChatSDKMainActivity.createIntent(this, payload).putExtra("send_text", sendText).putExtra("input_text", inputText)
    }
}

/** Lets the host take over a flow's next step; the host sets none, so the chat opens itself. */
interface ChatSDKFlowInitializer {
    fun isFlowHandled(context: Context, ticketId: String): Boolean = false
}

class ChatSDKConfig(
    private val themeResId: Int? = null,
    private val themeStyle: String? = null,
    val alternateStatusBar: Boolean = false
) {
    fun getThemeResId(): Int? = themeResId

    fun getThemeStyle(): String? = themeStyle
}
