package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.chatsdk.chatcorekit.network.response.MessageData
import com.zomato.chatsdk.chatcorekit.utils.ActionDispatcher
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseMessage
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.molecules.data.PreviewIconAction
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatWindowInteraction
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch

/**
 * The chat screen's window, on its host's view model: the conversation's messages in the kit's
 * ChatWindow (the user's on the right, with their delivery state; a failed one is sent again on a
 * tap), the start's error, and the input, enabled once the chat has started.
 */
class ChatMainWindowFragment : Fragment() {

    private val viewModel: ChatSDKMainActivityVM by lazy {
        ViewModelProvider(requireActivity()).get(ChatSDKMainActivityVM::class.java)
    }

    private lateinit var chatWindow: ChatWindow
    private lateinit var errorText: TextView
    private lateinit var messageInput: MessageInputSnippet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(ChatLayouts.fragmentChatMainWindow, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatWindow = view.findViewById(ChatSdkIds.chatWindow)
        chatWindow.initialize(windowInteraction, this, null)
        errorText = view.findViewById(ChatSdkIds.chatErrorText)
        messageInput = view.findViewById(ChatSdkIds.chatMessageInput)
        messageInput.setMessageInputSnippetInteraction(inputInteraction)
        showInputEnabled(false)
        viewModel.getMessagesLiveData().observe(viewLifecycleOwner) { showMessages(it) }
        viewModel.getEnabledLiveData().observe(viewLifecycleOwner) { showInputEnabled(it) }
        viewModel.getCountLiveData().observe(viewLifecycleOwner) { showError() }
        viewModel.getSnippetLiveData().observe(viewLifecycleOwner) { showError() }
        viewModel.getDelayedMessageLiveData().observe(viewLifecycleOwner) { message ->
            viewLifecycleOwner.lifecycleScope.launch { delayedMessageUpdate(message.displayDelay ?: 0L, this@ChatMainWindowFragment, message) }
        }
    }

    /** Shows the messages that the window has bubbles for, and goes to the newest. */
    private fun showMessages(messages: List<BaseMessage>) {
        val adapter = chatWindow.getUniversalAdapter() ?: return
        val shown = messages.filter { adapter.getViewRenderer(it) != null }
        chatWindow.replaceItems(0, shown, false)
        chatWindow.scrollTo(ScrollType.NONE)
    }

    /** Until the chat has started, the input takes no text and its send icon sends nothing. */
    private fun showInputEnabled(enabled: Boolean) {
        messageInput.findViewById<View>(IdRes.input_field)?.isEnabled = enabled
        messageInput.setLeftButtonEnabled(enabled)
        messageInput.setRightIconActive(enabled, true)
    }

    /** The input's send icon sends the typed text, its plus icon opens the attachments; its other icons start nothing here yet. */
    private val inputInteraction = object : MessageInputSnippet.Interaction {
        override fun sendMessage(inputText: String, replyData: ReplyData?, type: MessageInputSnippet.RightIconType) {
            if (type == MessageInputSnippet.RightIconType.SEND_ICON && inputText.isNotEmpty()) {
                viewModel.sendTextMessage(inputText, replyData)
            }
        }

        /** The plus icon opens the attachment sheet over the chat, with the text typed so far. */
        override fun onPlusIconTapped(inputText: String, replyData: ReplyData?) {
            parentFragmentManager.beginTransaction()
                .add(ChatSdkIds.fragmentContainer, AddAttachmentFragment.newInstance(inputText, replyData, null, null))
                .commit()
        }
        override fun onSecondaryIconClicked() = Unit
        override fun onTypingStateChanged(typingState: MessageInputSnippet.TypingState) = Unit
        override fun onPreviewIconSelected(previewIconAction: PreviewIconAction, textMessage: String, replyData: ReplyData?) = Unit
    }

    private val windowInteraction = object : ChatWindowInteraction {
        override fun onRetryClicked(message: BaseMessage) {
            message.internalMessageId?.let { viewModel.resendMessage(it) }
        }

        override fun onReachedTop() = Unit
        override fun onUnseenCountChanged(count: Int) = Unit
        override fun onSwipeLeft(message: BaseMessage) = Unit
        override fun onSwipeRight(message: BaseMessage) = Unit
        override fun onLoadMoreVisibility(isVisible: Boolean) = Unit
        override fun onUserScrollStart() = Unit
        override fun isSwipeEnabledForSender(): Boolean = false
        override fun isReplyEnabled(): Boolean = false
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
