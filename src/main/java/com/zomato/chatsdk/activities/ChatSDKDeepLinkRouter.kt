/*
 * Invisible routing activity: it reads a deep-link string from the "uri" extra and an optional
 * ChatConfig from the "conversation" extra, classifies the link with resolveType, starts the
 * matching chat, feedback, callback, ticket or listing screen, and then finishes itself. Each
 * companion helper parses the link string again to pull out one query parameter, and the private
 * open methods build the target intent from those values plus the stored uri and conversation. The
 * handled flag records whether any screen was started; if none was, a DEEPLINK_NOT_EXECUTED event
 * is logged, and a lifecycle event is logged in every case.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zomato.chatsdk.baseClasses.ChatBaseActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfig
import com.zomato.chatsdk.chatcorekit.tracking.ChatCoreAnalyticsManager
import com.zomato.chatsdk.chatcorekit.tracking.LifecycleEvent
import com.zomato.chatsdk.chatcorekit.tracking.ScreenType
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.chatsdk.init.ChatSDKConfigProvider

class ChatSDKDeepLinkRouter : ChatBaseActivity() {

    /**
     * Empty by default, so a missing "uri" extra skips routing entirely and leaves handled false.
     */
    private var uri: String = ""

    private var conversation: ChatConfig? = null

    /**
     * Set to true only right after one of the open methods is called in onCreate.
     */
    private var handled: Boolean = false

    companion object {
        enum class DeepLinkType {
            UNKNOWN,
            GROUP,
            CONVERSATION,
            FEEDBACK,
            CALLBACK,
            CREATE_TICKET,
            SUPPORT_HUB,
            BOT_BUILDER,
        }

        fun getId(uri: String): String? {
            val uri: Uri = Uri.parse(uri) ?: return null
            return uri.getQueryParameter("id")
        }

        fun getFeedbackId(uri: String): String? {
            val uri: Uri = Uri.parse(uri) ?: return null
            return uri.getQueryParameter("fid")
        }

        fun getSendText(uri: String): String? {
            val uri: Uri = Uri.parse(uri) ?: return null
            return uri.getQueryParameter("sendText")
        }

        fun getInputText(uri: String): String? {
            val uri: Uri = Uri.parse(uri) ?: return null
            return uri.getQueryParameter("inputText")
        }

        fun getOpenedSource(uri: String): String? {
            val uri: Uri = Uri.parse(uri) ?: return null
            return uri.getQueryParameter("openedSource")
        }

        fun getOrderId(uri: String): String? {
            val uri: Uri = Uri.parse(uri) ?: return null
            val orderId = uri.getQueryParameter("orderId")
            // Falls back to tab_id when orderId is absent or empty; for the query
            // "orderId=&tab_id=7" the result is "7".
            if (orderId.isNullOrEmpty()) {
                return uri.getQueryParameter("tab_id")
            }
            return orderId
        }

        fun getPayloadVars(uri: String): HashMap<String, String>? {
            val uri: Uri = Uri.parse(uri) ?: return null
            return JsonUtils.getQueryParams(uri)
        }

        // The host selects chat links; for unified-support links the first path segment selects the screen
        fun resolveType(uri: String): DeepLinkType {
            // Matching is exact and case-sensitive. For example, a link with host chat gives
            // CONVERSATION, and host unified-support with path /feedback/x gives FEEDBACK. Host
            // unified-support with no path gives UNKNOWN. Only the first segment counts, so the
            // path /room/9 gives GROUP.
            val uri: Uri = Uri.parse(uri)

            if (uri.host == "chat" || uri.host == "zchat")
                return DeepLinkType.CONVERSATION
            else if (uri.host == "unified-support") {
                val pathSegments = uri.pathSegments
                if (pathSegments != null && pathSegments.size > 0) {
                    return when {
                        pathSegments[0] == "room" -> {
                            DeepLinkType.GROUP
                        }
                        pathSegments[0] == "conversation" -> {
                            DeepLinkType.CONVERSATION
                        }
                        pathSegments[0] == "feedback" -> {
                            DeepLinkType.FEEDBACK
                        }
                        pathSegments[0] == "callback" -> {
                            DeepLinkType.CALLBACK
                        }
                        pathSegments[0] == "raise-ticket" -> {
                            DeepLinkType.CREATE_TICKET
                        }
                        pathSegments[0] == "supportHub" -> {
                            DeepLinkType.SUPPORT_HUB
                        }
                        pathSegments[0] == "builder" -> {
                            DeepLinkType.BOT_BUILDER
                        }
                        else -> {
                            DeepLinkType.UNKNOWN
                        }
                    }
                } else {
                    return DeepLinkType.UNKNOWN
                }
            } else {
                return DeepLinkType.UNKNOWN
            }
        }
    }

    private fun openConversation(id: String?, payloadVars: HashMap<String, String>?) {
        // ChatSDKConfigProvider is brought into scope so its createChatIntent extension can run on
        // this activity; the order id, opened source, sendText and inputText all come from the
        // stored uri.
        val intent = with(ChatSDKConfigProvider) {
            this@ChatSDKDeepLinkRouter.createChatIntent(
                id,
                getOrderId(uri),
                conversation,
                payloadVars = payloadVars,
                openedSource = getOpenedSource(uri),
                sendText = getSendText(uri),
                inputText = getInputText(uri)
            )
        }
        // If the target activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
        // activities above it before this launch is delivered.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun openCallback(id: String?, payloadVars: HashMap<String, String>?) {
        val intent = with(CallbackActivity) { this@ChatSDKDeepLinkRouter.createIntent(payloadVars, id, getOpenedSource(uri)) }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun openFeedback(id: String?, feedbackId: String?) {
        val intent = with(FeedbackActivity) {
            this@ChatSDKDeepLinkRouter.newIntent(conversationId = id, feedbackId = feedbackId)
        }
        // Unlike the other routes, this one adds no CLEAR_TOP flag.
        startActivity(intent)
    }

    private fun openCreateTicket(payloadVars: HashMap<String, String>?, fragmentPayloadBundle: Bundle?) {
        // The "payload_bundle" extra read in onCreate is handed to the ticket screen as its
        // fragment payload.
        val intent = with(NewTicketActivity) { this@ChatSDKDeepLinkRouter.createIntent(payloadVars, getOpenedSource(uri), fragmentPayloadBundle) }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun openSupportHub(payloadVars: HashMap<String, String>?) {
        // Support hub reuses the generic listing screen with the link's query parameters and no
        // action item.
        val intent = ChatGenericListingActivity.createIntent(this, payloadVars, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uri = intent.getStringExtra("uri") ?: uri
        conversation = intent.getSerializableExtra("conversation") as? ChatConfig
        if (uri.length > 0) {
            // GROUP has no branch of its own, so it takes the same fallback as UNKNOWN.
            when (resolveType(uri)) {
                DeepLinkType.CONVERSATION -> {
                    openConversation(getId(uri), getPayloadVars(uri))
                    handled = true
                }
                DeepLinkType.FEEDBACK -> {
                    openFeedback(getId(uri), getFeedbackId(uri))
                    handled = true
                }
                DeepLinkType.CALLBACK -> {
                    openCallback(getId(uri), getPayloadVars(uri))
                    handled = true
                }
                DeepLinkType.CREATE_TICKET -> {
                    openCreateTicket(getPayloadVars(uri), intent.getBundleExtra("payload_bundle"))
                    handled = true
                }
                DeepLinkType.SUPPORT_HUB -> {
                    openSupportHub(getPayloadVars(uri))
                    handled = true
                }
                DeepLinkType.BOT_BUILDER -> {
                    // Bot-builder links open a conversation the same way CONVERSATION links do.
                    openConversation(getId(uri), getPayloadVars(uri))
                    handled = true
                }
                else -> {
                    // Fall back to the conversation passed in the intent extras
                    val payloadVars = getPayloadVars(uri)
                    // Without a conversation extra nothing is opened and handled stays false.
                    conversation?.let { config ->
                        openConversation(config.getConversationId(), payloadVars)
                        handled = true
                    }
                }
            }
        }
        if (!handled) {
            ChatCoreAnalyticsManager.logEvent(
                "DEEPLINK_NOT_EXECUTED",
                uri = uri
            )
        }
        // Logged for every link, handled or not, with the raw uri string as the event name.
        ChatCoreAnalyticsManager.logLifecycleEvent(
            eventName = uri,
            screenType = ScreenType.DEEPLINK,
            event = LifecycleEvent.RECEIVED
        )
        // Finishes in all cases, so this routing screen does not stay open after dispatching.
        finish()
    }
}
