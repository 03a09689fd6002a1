package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.chatsdk.chatcorekit.network.response.MessageData
import com.zomato.chatsdk.chatcorekit.utils.ActionDispatcher
import com.zomato.chatsdk.chatuikit.data.BaseMessage
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch

/**
 * The chat window, on its host's view model: the conversation's texts (the user's on the right,
 * with their delivery state; a failed one is sent again on a tap), the start's error, and the
 * input, enabled once the chat has started.
 */
class ChatMainWindowFragment : Fragment() {

    private val viewModel: ChatSDKMainActivityVM by lazy {
        ViewModelProvider(requireActivity()).get(ChatSDKMainActivityVM::class.java)
    }

    private lateinit var messagesContainer: LinearLayout
    private lateinit var scrollView: ScrollView
    private lateinit var errorText: TextView
    private lateinit var inputField: EditText
    private lateinit var sendButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(ChatLayouts.fragmentChatMainWindow, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messagesContainer = view.findViewById(ChatSdkIds.chatMessagesContainer)
        scrollView = view.findViewById(ChatSdkIds.chatScrollView)
        errorText = view.findViewById(ChatSdkIds.chatErrorText)
        inputField = view.findViewById(ChatSdkIds.chatInputField)
        sendButton = view.findViewById(ChatSdkIds.chatSendButton)

        sendButton.setOnClickListener {
            val text = inputField.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty()) {
                inputField.setText("")
                viewModel.sendTextMessage(text)
            }
        }
        viewModel.getMessagesLiveData().observe(viewLifecycleOwner) { showMessages(it) }
        viewModel.getEnabledLiveData().observe(viewLifecycleOwner) { enabled ->
            inputField.isEnabled = enabled
            sendButton.isEnabled = enabled
        }
        viewModel.getCountLiveData().observe(viewLifecycleOwner) { showError() }
        viewModel.getSnippetLiveData().observe(viewLifecycleOwner) { showError() }
        viewModel.getDelayedMessageLiveData().observe(viewLifecycleOwner) { message ->
            viewLifecycleOwner.lifecycleScope.launch { delayedMessageUpdate(message.displayDelay ?: 0L, this@ChatMainWindowFragment, message) }
        }
    }

    private fun showMessages(messages: List<BaseMessage>) {
        messagesContainer.removeAllViews()
        messages.forEach { message -> (message as? ChatItemData)?.let { messagesContainer.addView(bubble(it)) } }
        scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    private fun bubble(message: ChatItemData): TextView = TextView(requireContext()).apply {
        val own = message.senderType == SenderType.SENDER
        text = when (message.deliveryStatus) {
            DeliveryStatus2.SENDING -> "${message.text}\n${getString(R.string.chat_sdk_sending)}"
            DeliveryStatus2.FAILED -> "${message.text}\n${getString(R.string.chat_sdk_failed_tap_to_retry)}"
            else -> message.text
        }
        textAlignment = if (own) View.TEXT_ALIGNMENT_VIEW_END else View.TEXT_ALIGNMENT_VIEW_START
        val internalMessageId = message.internalMessageId
        if (message.deliveryStatus == DeliveryStatus2.FAILED && internalMessageId != null) {
            setOnClickListener { viewModel.resendMessage(internalMessageId) }
        }
    }

    private fun showError() {
        errorText.setText(ChatSdkInitializer.getUiCommunicator().getErrorMessageResId(ChatSdkErrorType.SOMETHING_WENT_WRONG))
        errorText.visibility = View.VISIBLE
    }

    /** Shows a message that the app built (a bot's message, shown again). */
    fun processMessageItem(message: BaseMessage) {
        viewModel.addMessageItem(message)
    }

    /** Shows a server message whose display delay has passed. */
    fun forwardSessionUpdate(message: MessageData) {
        viewModel.onDelayedMessage(message)
    }

    /** Runs a message's or the header's actions. */
    fun handleChatActions(actions: List<ActionItemData>, origin: ActionOrigin) {
        actions.forEach { ActionDispatcher.instance().handleAction(context, it) }
    }

    /** Runs the actions of the chat menu's item. */
    fun handleChatPopupMenuActions(actions: List<ActionItemData>) {
        handleChatActions(actions, ActionOrigin.POPUP_MENU)
    }
}
