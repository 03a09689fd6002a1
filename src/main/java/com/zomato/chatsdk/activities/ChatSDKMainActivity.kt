package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.chatsdk.chatcorekit.network.request.IssueCreateMode
import com.zomato.chatsdk.chatcorekit.network.request.IssueRequestBody
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.IssueResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageData
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.init.ChatSdkInitializer
import kotlinx.coroutines.launch

/**
 * The chat screen. It starts the chat as the SDK's startup flow does: the user's access and
 * payload tokens from the host app, then the issue and its conversation from the chat server, then
 * the conversation's latest messages, which it lists in the server's order.
 */
class ChatSDKMainActivity : AppCompatActivity() {

    companion object {
        private const val PAYLOAD_ARGS = "payload_args"

        fun createIntent(context: Context, payloadArgs: HashMap<String, String>?): Intent =
            Intent(context, ChatSDKMainActivity::class.java).putExtra(PAYLOAD_ARGS, payloadArgs)
    }

    private lateinit var messagesContainer: LinearLayout
    private lateinit var errorText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ChatLayouts.activityChatSdkMain)
        messagesContainer = findViewById(ChatSdkIds.chatMessagesContainer)
        errorText = findViewById(ChatSdkIds.chatErrorText)
        lifecycleScope.launch { loadConversation() }
    }

    /**
     * On, the window is secure: it is kept out of screenshots and the recent-apps preview while
     * the user picks attachments.
     */
    fun setSecureWindowFlag(secure: Boolean) {
        if (secure) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private suspend fun loadConversation() {
        val authCommunicator = ChatSdkInitializer.getAuthCommunicator()
        val accessToken = authCommunicator.fetchAccessToken()
        val authData = accessToken.data
        if (accessToken.status != 200 || authData?.accessToken == null) {
            showError(ChatSdkErrorType.SOMETHING_WENT_WRONG)
            return
        }
        val payloadToken = authCommunicator.fetchPayloadToken(intent.getSerializableExtra(PAYLOAD_ARGS), null)
        val service = ChatSdkInitializer.createChatService(authData.accessToken, payloadToken.data)

        val issueResponse = getOrCreateIssue(service)
        val conversationId = issueResponse.data?.issue?.conversationId
        if (issueResponse.status != ResponseStatus.SUCCESS || conversationId == null) {
            showError(ChatSdkErrorType.SOMETHING_WENT_WRONG)
            return
        }
        // A blocker popup ends the start here, and messages are never fetched.
        if (issueResponse.data?.issue?.shouldShowBlockerPopup == true) return

        val messages = ApiResponse.safeCall {
            service.getUserMessagesRequest(
                clientId = authData.clientId ?: 0,
                older = false,
                internalMessageId = "",
                conversationId = conversationId,
                constantPollingCase = false
            )
        }
        if (messages.status != ResponseStatus.SUCCESS) {
            showError(ChatSdkErrorType.SOMETHING_WENT_WRONG)
            return
        }
        messages.data?.messages?.forEach { addMessage(it) }
    }

    /**
     * Looks the issue up first; only a lookup that succeeds without a session is followed by a
     * second call that creates one.
     */
    private suspend fun getOrCreateIssue(service: ChatCoreApiService): ApiResponse<IssueResponse> {
        val lookup = ApiResponse.safeCall { service.getOrStartSessionRequest(issueRequestBody = IssueRequestBody()) }
        if (lookup.status != ResponseStatus.SUCCESS || lookup.data?.session != null) return lookup
        return ApiResponse.safeCall {
            service.getOrStartSessionRequest(issueRequestBody = IssueRequestBody(createMode = IssueCreateMode.create))
        }
    }

    /** Only text messages are shown; other kinds have no bubble yet. */
    private fun addMessage(message: MessageData) {
        val text = (message.messageBody?.data as? TextMessageData)?.text ?: return
        messagesContainer.addView(TextView(this).apply { this.text = text })
    }

    private fun showError(type: ChatSdkErrorType) {
        errorText.setText(ChatSdkInitializer.getUiCommunicator().getErrorMessageResId(type))
        errorText.visibility = View.VISIBLE
    }
}
