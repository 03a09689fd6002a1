package com.zomato.chatsdk.chatuikit.snippets.interaction

import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSnippet

/** What the chat window's host does for the window and its bubbles: a failed message's tap sends it again. */
interface ChatWindowInteraction : ChatWindow.Interaction, ChatItemSnippet.Listener
